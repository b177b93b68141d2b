/*
 * Schedules and cancels three repeating wake-up alarms that start services: a local push through
 * LocNotificationService every 12 hours, and a weather data update and an alert check through
 * RemoteUpdateService every 15 minutes each. Each schedule method cancels any alarm for the same
 * PendingIntent, then sets a repeating alarm on the elapsed-realtime clock whose first fire is one
 * interval from now. Every PendingIntent is rebuilt from the application context with request code
 * 0. The alarms stay apart because each intent has its own action and data URI, and PendingIntent
 * matching compares both.
 */
package com.quaronia.accurate.weather.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public final class AlarmScheduler {
    private AlarmScheduler() {
    }

    /**
     * Set as the intent data so the push intent differs from the other two, even though all use
     * request code 0.
     */
    public static final String LOCAL_PUSH_DATA = "app:localpush";
    public static final String PERIODIC_WEATHER_DATA = "app:perdic_weather_data";
    /**
     * 12 hours, i.e. 43,200,000 ms; used both as the first delay and as the repeat period of the
     * local push.
     */
    public static final long WEATHER_INTERVAL_MILLIS = TimeUnit.HOURS.toMillis(12);
    /**
     * 15 minutes, i.e. 900,000 ms; shared by the weather update alarm and the periodic alert
     * check.
     */
    public static final long CHECK_INTERVAL_MILLIS = TimeUnit.MINUTES.toMillis(15);
    public static final String PERIODIC_CHECK = "app:periodic_check";

    public static void scheduleLocalPush(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent alarmIntent = localPushIntent(context);
        // Cancelling first means repeated calls keep a single alarm and restart its countdown from
        // now.
        alarmManager.cancel(alarmIntent);
        long currentTime = SystemClock.elapsedRealtime();
        // ELAPSED_REALTIME_WAKEUP counts time since boot, including sleep, and wakes the device.
        // With elapsedRealtime at 1,000,000 ms, the first fire is at 44,200,000 ms, then every
        // 43,200,000 ms after that.
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                currentTime + WEATHER_INTERVAL_MILLIS,
                WEATHER_INTERVAL_MILLIS, alarmIntent);
    }

    public static void cancelLocalPush(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent alarmIntent = localPushIntent(context);
        // Works only because localPushIntent rebuilds an intent with the same component, action
        // and data, so cancel finds the scheduled PendingIntent.
        alarmManager.cancel(alarmIntent);
    }

    private static PendingIntent localPushIntent(Context context) {
        Intent intent = new Intent(context.getApplicationContext(), LocNotificationService.class);
        intent.setAction(LocNotificationService.ACTION_SHOW_PUSH_NOTIFICAIONT);
        intent.setData(Uri.parse(LOCAL_PUSH_DATA));
        // FLAG_UPDATE_CURRENT reuses an existing matching PendingIntent and replaces its extras
        // instead of creating a second one.
        return PendingIntent.getService(context.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static void scheduleWeatherUpdate(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent alarmIntent = weatherUpdateIntent(context);
        alarmManager.cancel(alarmIntent);
        long currentTime = SystemClock.elapsedRealtime();
        // First fire at now + 900,000 ms, then every 900,000 ms on the same wake-up clock as the
        // push alarm.
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                currentTime + CHECK_INTERVAL_MILLIS,
                CHECK_INTERVAL_MILLIS, alarmIntent);
    }

    public static void cancelWeatherUpdate(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent alarmIntent = weatherUpdateIntent(context);
        alarmManager.cancel(alarmIntent);
    }

    private static PendingIntent weatherUpdateIntent(Context context) {
        Intent intent = new Intent(context.getApplicationContext(), RemoteUpdateService.class);
        intent.setAction(RemoteUpdateService.ACTION_UPDATE_DATA);
        // Gives this intent a different data URI from the alert check, which targets the same
        // service with request code 0.
        intent.setData(Uri.parse(PERIODIC_WEATHER_DATA));
        return PendingIntent.getService(context.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * schedule a periodic alert check
     */
    public static void schedulePeriodicCheck(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent alarmIntent = periodicCheckIntent(context);
        alarmManager.cancel(alarmIntent);
        long currentTime = SystemClock.elapsedRealtime();
        // Same 15-minute cadence as the weather update; the two alarms stay separate because their
        // actions and data differ.
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                currentTime + CHECK_INTERVAL_MILLIS,
                CHECK_INTERVAL_MILLIS, alarmIntent);
    }

    private static PendingIntent periodicCheckIntent(Context context) {
        Intent intent = new Intent(context.getApplicationContext(), RemoteUpdateService.class);
        intent.setAction(RemoteUpdateService.ACTION_UPDATE_ALERT);
        // Makes this PendingIntent distinct from the weather update one, so cancelling one does
        // not cancel the other.
        intent.setData(Uri.parse(PERIODIC_CHECK));
        return PendingIntent.getService(context.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
