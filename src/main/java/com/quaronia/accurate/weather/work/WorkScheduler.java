/*
 * Lazily created singleton around WorkManager. scheduleWork and scheduleOptionalWork enqueue
 * periodic requests and scheduleUpdate a one-time one, each under its own unique name with the
 * KEEP policy. isUpdateAllowed is a static check of whether a notification setting or a placed
 * widget could show a refresh, and onWeatherUpdated pushes results into WeatherPrefs' LiveData and
 * then to each widget class. Apart from the instance itself, the scheduler keeps no state.
 */
package com.quaronia.accurate.weather.work;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.appwidget.AppolloWidget;
import com.quaronia.accurate.weather.appwidget.ClassicWeatherWidget21;
import com.quaronia.accurate.weather.appwidget.ClassicWeatherWidget41;
import com.quaronia.accurate.weather.appwidget.ClassicWeatherWidget42;
import com.quaronia.accurate.weather.appwidget.ClockSenseWidget;
import com.quaronia.accurate.weather.appwidget.NormalWeatherWidget42;
import com.quaronia.accurate.weather.appwidget.WeatherDailyWidget;
import com.quaronia.accurate.weather.appwidget.WeatherTransparentDailyWidget;
import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.prefs.WeatherPrefs;
import com.quaronia.accurate.weather.service.AlarmScheduler;
import com.quaronia.accurate.weather.settings.SettingsStore;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Enqueues the background work on WorkManager (the weather refresh, the alert check, the optional
 * weather push and the one-time refresh), and hands refreshed weather on to whatever shows it.
 * Each work has a unique name, so scheduling again keeps what is already queued.
 */
public class WorkScheduler {
    /**
     * KEEP applies per name, so renaming one would queue a second copy beside the one already
     * stored under the old name.
     */
    private static final String WORK_REMOTE_UPDATE = "remote_update";
    private static final String WORK_PERIODIC_TASKS = "periodic_tasks";
    private static final String WORK_LOCATION_PUSH = "location_push";
    private static final String WORK_UPDATE_NOW = "update_now";

    /**
     * Read and written only inside the two synchronized methods, under the class lock.
     */
    private static WorkScheduler instance;

    private WorkScheduler() {
    }

    /**
     * Creates the scheduler. WorkManager itself is initialised by its provider in the manifest, so
     * the context is not kept.
     */
    public static synchronized void init(Context context) {
        // Later calls keep the first instance, so init can be called any number of times.
        if (instance == null) {
            instance = new WorkScheduler();
        }
    }

    /**
     * Widgets and workers may ask before any screen has called init (a fresh process), so the
     * scheduler is then created for the application.
     */
    public static synchronized WorkScheduler getInstance() {
        if (instance == null) {
            // init is called while this thread already holds the class lock; Java locks are
            // reentrant, so this does not block.
            init(App.getAppContext());
        }
        return instance;
    }

    /**
     * The periodic weather refresh (every 15 minutes, AlarmScheduler's check interval) and the
     * alert check, which needs the network.
     */
    public void scheduleWork() {
        // Same worker as scheduleUpdate but under another name, so a periodic and a one-time
        // refresh can both be queued.
        PeriodicWorkRequest update = new PeriodicWorkRequest.Builder(RemoteUpdateWork.class,
                AlarmScheduler.CHECK_INTERVAL_MILLIS, TimeUnit.MILLISECONDS).build();
        // KEEP leaves an existing periodic request unchanged, including its interval and
        // constraints, so a changed interval here takes effect only after the named work is
        // cancelled.
        WorkManager.getInstance().enqueueUniquePeriodicWork(WORK_REMOTE_UPDATE, ExistingPeriodicWorkPolicy.KEEP, update);
        // Only this request and the push below wait for a network; the refresh above has no
        // constraint.
        PeriodicWorkRequest alerts = new PeriodicWorkRequest.Builder(PeriodicTasksWork.class,
                AlarmScheduler.CHECK_INTERVAL_MILLIS, TimeUnit.MILLISECONDS)
                .setConstraints(connected()).build();
        WorkManager.getInstance().enqueueUniquePeriodicWork(WORK_PERIODIC_TASKS, ExistingPeriodicWorkPolicy.KEEP, alerts);
    }

    /**
     * The weather push, every 12 hours, AlarmScheduler's local push interval.
     */
    public void scheduleOptionalWork() {
        PeriodicWorkRequest push = new PeriodicWorkRequest.Builder(LocationPushWork.class,
                AlarmScheduler.WEATHER_INTERVAL_MILLIS, TimeUnit.MILLISECONDS)
                .setConstraints(connected()).build();
        WorkManager.getInstance().enqueueUniquePeriodicWork(WORK_LOCATION_PUSH, ExistingPeriodicWorkPolicy.KEEP, push);
    }

    /**
     * One refresh as soon as possible; while one is waiting or running, another is not added.
     */
    public void scheduleUpdate() {
        // KEEP drops this request while an unfinished one with the same name exists; once that one
        // has finished, the next call enqueues a fresh request.
        WorkManager.getInstance().enqueueUniqueWork(WORK_UPDATE_NOW, ExistingWorkPolicy.KEEP,
                OneTimeWorkRequest.from(RemoteUpdateWork.class));
    }

    /**
     * A new Constraints object on each call; work carrying it waits until any network is
     * connected.
     */
    private static Constraints connected() {
        return new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
    }

    /**
     * A refresh is worth running only when something shows its result in the background: the
     * weather notification (on or auto) or a home-screen widget.
     */
    public static boolean isUpdateAllowed(Context context) {
        // The notification settings are checked first, so the widget lookup runs only when both
        // are off.
        if (SettingsStore.isNotificationOn(context) || SettingsStore.isNotificationAuto(context)) {
            return true;
        }
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // Should match the classes updated in onWeatherUpdated, since a widget type left out here
        // would not keep refreshes allowed on its own.
        Class<?>[] widgets = {ClassicWeatherWidget21.class, ClassicWeatherWidget41.class, AppolloWidget.class,
                WeatherDailyWidget.class, WeatherTransparentDailyWidget.class, ClassicWeatherWidget42.class,
                NormalWeatherWidget42.class, ClockSenseWidget.class};
        for (Class<?> widget : widgets) {
            // One placed widget of any type is enough; e.g. with both notification settings off
            // and a single WeatherDailyWidget placed, the result is true.
            if (manager.getAppWidgetIds(new ComponentName(context, widget)).length > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called on the main thread with refreshed weather: the holder gets it (so the notification
     * and an open screen follow), then every home-screen widget.
     */
    public void onWeatherUpdated(Context context,
                                 Resource<CurrentConditionModel> currentCondition,
                                 Resource<List<HourlyForecastModel>> hourlyForecasts,
                                 Resource<DailyForecastModel> dailyForecast,
                                 LocationModel location) {
        // setValue throws off the main thread, which is why callers must be there.
        WeatherPrefs prefs = WeatherPrefs.getInstance();
        // Location is set first, so an observer of a later value that reads the location already
        // finds the new one.
        prefs.locationLiveData().setValue(location);
        prefs.currentConditionLiveData().setValue(currentCondition);
        prefs.hourlyForecastLiveData().setValue(hourlyForecasts);
        prefs.dailyForecastLiveData().setValue(dailyForecast);
        // Every widget class gets the same current condition, daily forecast and location; the
        // hourly forecasts go only to WeatherPrefs.
        ClassicWeatherWidget21.updateAllWidgets(context, currentCondition, dailyForecast, location);
        ClassicWeatherWidget41.updateAllWidgets(context, currentCondition, dailyForecast, location);
        AppolloWidget.updateAllWidgets(context, currentCondition, dailyForecast, location);
        WeatherDailyWidget.updateAllWidgets(context, currentCondition, dailyForecast, location);
        WeatherTransparentDailyWidget.updateAllWidgets(context, currentCondition, dailyForecast, location);
        ClassicWeatherWidget42.updateAllWidgets(context, currentCondition, dailyForecast, location);
        NormalWeatherWidget42.updateAllWidgets(context, currentCondition, dailyForecast, location);
        ClockSenseWidget.updateAllWidgets(context, currentCondition, dailyForecast, location);
    }
}
