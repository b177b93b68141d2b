/*
 * Runs the app's background workers through WorkManager and checks what they leave behind:
 * WeatherPrefs LiveData, the Room database file, widget views and posted notifications. setUp
 * starts the work runtime through the StandInWeather rule and makes London the shown city, so
 * every test begins with a city set. run enqueues one worker as unique work named after its class
 * and returns the state awaitWork reports for it. Some tests change the city settings before
 * running work, to cover the located-city and no-city paths.
 */
package com.quaronia.accurate.weather.work;

import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.arch.persistence.room.Room;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.StandInWeather;
import com.quaronia.accurate.weather.appwidget.WeatherDailyWidget;
import com.quaronia.accurate.weather.db.WeatherDb;
import com.quaronia.accurate.weather.prefs.WeatherPrefs;
import com.quaronia.accurate.weather.settings.SettingsStore;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The background work run by WorkManager (its own test database, workers on a background
 * executor), injected through the app's component and served by the stand-in weather service.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundWorkTest {
    /**
     * The key the weather service answers as London, which the notification and widget texts below
     * expect.
     */
    private static final String LONDON = "1001";

    @Rule
    public final StandInWeather standIn = new StandInWeather();

    private Context app;

    private NotificationManager manager;

    /**
     * Robolectric's record of posted notifications, read by id and counted.
     */
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        notifications = shadowOf(manager);
        // What WorkManager's provider does in the app; Robolectric installs no providers.
        standIn.runWork();
        // Tests that need another city state override this afterwards.
        SettingsStore.getInstance().setCityKey(LONDON);
    }

    private static WorkInfo.State run(Class<? extends ListenableWorker> work) throws Exception {
        // REPLACE drops any earlier work of the same name, so when a test runs a worker twice the
        // second request is a new one.
        WorkManager.getInstance().enqueueUniqueWork(work.getName(), ExistingWorkPolicy.REPLACE, OneTimeWorkRequest.from(work));
        return StandInWeather.awaitWork(work.getName()).getState();
    }

    @Test
    public void scheduledWorkIsQueued() throws Exception {
        WorkScheduler.init(app);
        WorkScheduler.getInstance().scheduleWork();
        WorkScheduler.getInstance().scheduleOptionalWork();
        // Each of the three unique names must have ENQUEUED as the state of its first entry;
        // get(0) throws IndexOutOfBoundsException if a name was never scheduled.
        for (String name : new String[]{"remote_update", "periodic_tasks", "location_push"}) {
            assertEquals(name, WorkInfo.State.ENQUEUED, WorkManager.getInstance().getWorkInfosForUniqueWork(name).get().get(0).getState());
        }
    }

    @Test
    public void refreshStoresTheWeatherAndHandsItToTheHolderAndWidgets() throws Exception {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // Id 7 is bound to the daily widget so the refresh has a widget to draw.
        widgets.bindAppWidgetId(7, new ComponentName(app, WeatherDailyWidget.class));

        StandInWeather.showWeatherOf(LONDON);

        assertEquals(LONDON, WeatherPrefs.getInstance().locationLiveData().getValue().getKey());
        assertEquals(LONDON, WeatherPrefs.getInstance().currentConditionLiveData().getValue().data.getLocationKey());
        // London's daily forecast is expected to hold 10 days.
        assertEquals(10, WeatherPrefs.getInstance().dailyForecastLiveData().getValue().data.dailyForecasts.size());
        assertEquals("London", ((TextView) widgets.getViewFor(7).findViewById(R.id.tv_city)).getText().toString());
        // A second Room instance on the app's file NSWeather.db checks that the weather was
        // written to disk, not only held in memory.
        WeatherDb db = Room.databaseBuilder(app, WeatherDb.class, "NSWeather.db").build();
        // The query runs on an io thread and blockingFirst waits for its first emission; the
        // lookup uses the device language and the flag true.
        assertNotNull(db.weatherDao().getCurrentCondition(LONDON, Locale.getDefault().getLanguage(), true)
                .subscribeOn(Schedulers.io()).blockingFirst());
        // Closing releases this second database instance.
        db.close();
    }

    @Test
    public void refreshWithTheServiceDownKeepsTheLastWeather() throws Exception {
        StandInWeather.showWeatherOf(LONDON);
        // Once the cached weather is due again, the service is gone.
        shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MINUTES);
        standIn.service.stop();
        // What would end the app's process: an exception no one handles on the main thread.
        List<Throwable> crashes = new ArrayList<>();
        Thread main = Looper.getMainLooper().getThread();
        // Collecting the exception, instead of letting it reach the default handler, lets the test
        // report it as a failed assertion below.
        main.setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            WorkScheduler.getInstance().scheduleUpdate();
            // The update must end SUCCEEDED even though the service is down.
            assertEquals(WorkInfo.State.SUCCEEDED, StandInWeather.awaitWork("update_now").getState());
        } finally {
            // The default handler is restored even when the wait fails, so later code on the main
            // thread isn't affected.
            main.setUncaughtExceptionHandler(null);
        }
        assertEquals(new ArrayList<>(), crashes);
        assertEquals(LONDON, WeatherPrefs.getInstance().locationLiveData().getValue().getKey());
        // 11.2 is the temperature from the earlier fetch, so the failed refresh left the stored
        // weather in place; 0.001 is the float tolerance.
        assertEquals(11.2f, WeatherPrefs.getInstance().currentConditionLiveData().getValue().data.getTempC(), 0.001f);
    }

    @Test
    public void alertIsNotifiedOnceOnItsChannel() throws Exception {
        run(PeriodicTasksWork.class);
        // 51 is the id the alert is posted under.
        Notification alert = notifications.getNotification(51);
        assertEquals("Wind warning: gusts up to 70 km/h", alert.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("London, United Kingdom", alert.extras.getString(Notification.EXTRA_TEXT));
        // The channel named by the notification must exist in the manager.
        assertNotNull(manager.getNotificationChannel(alert.getChannelId()));

        manager.cancelAll();
        run(PeriodicTasksWork.class);
        // cancelAll emptied the record, so a second post of the same alert would be counted; zero
        // shows the alert is not posted again.
        assertEquals(0, notifications.size());
    }

    @Test
    public void alertFollowsTheLocatedCityWhileThePositionIsFollowed() throws Exception {
        // An empty city key with an auto-location key set, so the alert is built for the located
        // city.
        SettingsStore.getInstance().setCityKey("");
        SettingsStore.setAutoLocationKey(app, LONDON);
        run(PeriodicTasksWork.class);
        assertEquals("London, United Kingdom", notifications.getNotification(51).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void pushPostsTheDetailedWeather() throws Exception {
        run(LocationPushWork.class);
        Notification push = notifications.getNotification(34);
        // contentView holds RemoteViews; applying them inflates a view tree whose tv_local text
        // can be read.
        TextView place = push.contentView.apply(app, null).findViewById(R.id.tv_local);
        assertEquals("London, United Kingdom", place.getText().toString());
        assertNotNull(manager.getNotificationChannel(push.getChannelId()));
    }

    @Test
    public void withNoCityEachWorkEndsQuietly() throws Exception {
        // Null here, not empty as in the previous test, and no auto-location key is set, so there
        // is no city at all.
        SettingsStore.getInstance().setCityKey(null);
        assertEquals(WorkInfo.State.SUCCEEDED, run(PeriodicTasksWork.class));
        assertEquals(WorkInfo.State.SUCCEEDED, run(LocationPushWork.class));
        assertEquals(WorkInfo.State.SUCCEEDED, run(RemoteUpdateWork.class));
        assertEquals(0, notifications.size());
    }
}
