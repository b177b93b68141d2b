/*
 * Runs NotificationService under Robolectric the way the app starts it: the start request is
 * recorded by the shadow application and replayed into a service built by a ServiceController.
 * Theme changes are sent as new start requests to the same running service, and the main looper is
 * idled after each so WeatherPrefs updates reach it before the posted foreground notification is
 * inspected. setUp leaves London's weather in WeatherPrefs, and tearDown destroys the service so
 * its observers end with the test.
 */
package com.quaronia.accurate.weather.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.StandInWeather;
import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.prefs.WeatherPrefs;
import com.quaronia.accurate.weather.service.notification.NotificationStyle;
import com.quaronia.accurate.weather.settings.SettingsStore;
import com.wm.weather.accuapi.forecast.DailyForecastModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ongoing weather notification: NotificationService started as the home screen starts it,
 * showing the weather the app's refresh put in WeatherPrefs, in the chosen theme.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {
    private static final String LONDON = "1001";

    private static final String PARIS = "1002";

    @Rule
    public final StandInWeather standIn = new StandInWeather();

    private App app;

    private ServiceController<NotificationService> controller;

    @Before
    public void setUp() throws Exception {
        // runWork and showWeatherOf(LONDON) are called before any service exists, so every test
        // begins with London shown; tests that switch city call showWeatherOf again.
        app = App.getInstance();
        standIn.runWork();
        StandInWeather.showWeatherOf(LONDON);
    }

    /** A service left running would go on following WeatherPrefs into the next test. */
    @After
    public void tearDown() {
        if (controller != null) {
            controller.destroy();
        }
    }

    /** Starts the service through startNotificationService and runs the start it asked for. */
    private void start() {
        NotificationService.startNotificationService(app);
        // startNotificationService only records the intent under Robolectric; it is taken back out
        // and handed to the built service, so the service sees exactly what the app sent.
        controller = Robolectric.buildService(NotificationService.class, shadowOf(app).getNextStartedService())
                .create().startCommand(0, 1);
        // Idling the main looper runs work the service posted, such as its observers, before
        // anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the next start the app asked for in the running service. */
    private void runNextStart() {
        // The same controller is reused, so the running service keeps its state and only a new
        // intent and start id reach it.
        controller.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Notification posted() {
        // The service posts its notification as foreground, so the shadow's last foreground
        // notification is the one shown.
        return shadowOf(controller.get()).getLastForegroundNotification();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void eachThemeShowsTemperatureAndPlaceAndFollowsTheWeather() throws Exception {
        start();
        // Indexed by theme number below; the loop runs NORMAL to COLOR, so these four layouts must
        // match those values in order.
        int[] layouts = {R.layout.notification_weather_normal, R.layout.notification_black_weather,
                R.layout.notification_hourly_chart, R.layout.notification_color_weather};
        for (String city : new String[]{LONDON, PARIS}) {
            StandInWeather.showWeatherOf(city);
            shadowOf(Looper.getMainLooper()).idle();
            WeatherPrefs prefs = WeatherPrefs.getInstance();
            // Expected text is the Celsius reading rounded, e.g. 12.5 gives "13°", since
            // Math.round rounds halves up.
            String temp = Math.round(prefs.currentConditionLiveData().getValue().data.getTempC()) + "°";
            String place = prefs.locationLiveData().getValue().getLocationName();
            // Each theme is saved, announced with sendThemeAction and its start run, so the
            // notification is rebuilt in that theme.
            for (int theme = NotificationStyle.NORMAL; theme <= NotificationStyle.COLOR; theme++) {
                SettingsStore.setNotificationTheme(app, theme);
                NotificationService.sendThemeAction(app);
                runNextStart();
                RemoteViews views = posted().contentView;
                assertEquals(layouts[theme], views.getLayoutId());
                // The RemoteViews are inflated into a real view tree so the texts the notification
                // shows can be read.
                View shown = views.apply(app, new FrameLayout(app));
                assertEquals(temp, text(shown, R.id.tv_temp));
                // The NORMAL layout names its place view differently from the other three.
                assertEquals(place, text(shown, theme == NotificationStyle.NORMAL ? R.id.tv_weather_location : R.id.tv_location));
            }
        }
    }

    @Test
    public void notificationsOffStartNothing() {
        SettingsStore.getInstance().turnOffNotification();
        NotificationService.startNotificationService(app);
        // With notifications off no start is requested at all, and the manager holds no
        // notification.
        assertNull(shadowOf(app).getNextStartedService());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    @Test
    public void dailyForecastWithNoDaysLeavesTheShownNotification() {
        start();
        // The live data the service follows; the test sets its value directly rather than going
        // through a refresh.
        MutableLiveData<Resource<DailyForecastModel>> daily = WeatherPrefs.getInstance().dailyForecastLiveData();
        Resource<DailyForecastModel> days = daily.getValue();
        DailyForecastModel noDays = new DailyForecastModel();
        noDays.dailyForecasts = new ArrayList<>();
        for (int theme : new int[]{NotificationStyle.HOURLY, NotificationStyle.COLOR}) {
            // The real forecast is put back at the start of each round, since the previous round
            // left an empty one.
            daily.setValue(days);
            SettingsStore.setNotificationTheme(app, theme);
            NotificationService.sendThemeAction(app);
            runNextStart();
            Notification shown = posted();
            daily.setValue(Resource.success(noDays));
            shadowOf(Looper.getMainLooper()).idle();
            // assertSame shows no new notification was posted: an empty day list leaves the one
            // already shown in place.
            assertSame(shown, posted());
        }
    }
}
