package com.quaronia.accurate.weather.service.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.quaronia.accurate.weather.settings.SettingsStore;
import com.quaronia.accurate.weather.settings.TemperatureUnit;
import com.quaronia.accurate.weather.ui.main.HomeActivity;
import com.quaronia.accurate.weather.ui.style.ThemeStyleActivity;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.List;

/**
 * The abstract implementation for a weather notification by different style of notification.
 */
public abstract class WeatherNotification {

    /**
     * One builder per instance. Each buildNotification call reconfigures it, so settings from
     * earlier builds stay unless overwritten.
     */
    protected NotificationCompat.Builder builder;

    protected final Context context;

    /**
     * Sets up the shared notification builder.
     *
     * @param context the context
     * @param channelId the channel that the notification will belong to
     */
    protected WeatherNotification(Context context, String channelId) {
        // Tapping the notification body opens the home screen. Single-top and clear-top reuse an
        // existing instance.
        this.context = context;
        this.builder = new NotificationCompat.Builder(context, channelId);
        Intent openIntent = HomeActivity.createIntent(context, "ACTION_FROM_NOTIFICATION");
        openIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT means a later matching intent replaces the
        // extras of the existing PendingIntent.
        PendingIntent openPendingIntent =
                PendingIntent.getActivity(context, 0, openIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        builder.setContentIntent(openPendingIntent);
        // Null sound and vibration, plus zero defaults, keep updates silent where the builder
        // rather than the channel controls these.
        builder.setSound(null);
        builder.setVibrate(null);
        builder.setAutoCancel(false);
        builder.setDefaults(0);
    }

    /**
     * 点击切换按钮时打开通知皮肤选择页面
     * @return 打开通知皮肤选择页面的 PendingIntent
     */
    public PendingIntent createThemePendingIntent() {
        Intent switchIntent = ThemeStyleActivity.createIntent(context, "ACTION_SHOW_NOTIFICATION_THEME");
        switchIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Shares request code 0 with the open intent but targets another activity, so the two
        // PendingIntents stay distinct.
        return PendingIntent.getActivity(context, 0, switchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Build the weather notification.
     *
     * @param current the current weather condition
     * @param hourlyForecasts the hourly forecast weather condition
     * @param daily the daily outlook
     * @param location the location that the weather conditions belongs to.
     * @return the weather notification, or null if the needed data is missing
     */
    public abstract Notification buildNotification(CurrentConditionModel current,
                                                  List<HourlyForecastModel> hourlyForecasts,
                                                  DailyForecastModel daily,
                                                  LocationModel location);

    protected final String getPackageName() {
        return context.getPackageName();
    }

    @TemperatureUnit
    protected final int getTempUnit() {
        // Returns the stored unit. Subclasses treat 0 as Celsius.
        return SettingsStore.getTemperatureUnit(context);
    }
}
