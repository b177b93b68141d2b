/*
 * Starts, stops and gates the twice-daily briefing. scheduleBriefing always cancels first. On
 * Lollipop or later it then hands timing to DailyWeatherJobService; on older releases it sets a
 * repeating wakeup alarm that sends SHOW_BRIEFING_ACTION to DailyWeatherService. cancelBriefing
 * undoes whichever mechanism the release uses and also sends CANCEL_SCHEDULE_ACTION, so the
 * service stops. isBriefingEnabled is the gate that the job and the service check before showing
 * anything.
 */
package com.quaronia.accurate.weather.service.brief;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.quaronia.accurate.weather.settings.SettingsStore;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class BriefingScheduler {


    //每日快报
    public static final long INTERVAL_MILLIS = TimeUnit.HOURS.toMillis(12);

    /**
     * 调度取决于版本
     *
     * @param context context
     */
    public static void scheduleBriefing(Context context) {
        // Cancelling first keeps at most one schedule alive. It also starts DailyWeatherService
        // with the cancel action, so every reschedule briefly starts that service.
        cancelBriefing(context);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            DailyWeatherJobService.scheduleAtNextBriefing(context);
        }else {
            scheduleAlarm(context);//使用旧版本的alarm
        }

    }

    /**
     * 取消
     *
     * @param context context
     */
    public static void cancelBriefing(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            DailyWeatherJobService.cancelJob(context);

        } else {
            cancelAlarm(context);
        }

        // Runs on both branches; the service is started only so that it stops itself.
        DailyWeatherService.start(context, DailyWeatherService.CANCEL_SCHEDULE_ACTION);//释放资源
    }

    private static void scheduleAlarm(Context context) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // cancelAlarm must build an equal Intent, with the same component, action and data, or its
        // PendingIntent will not match this alarm.
        Intent intent = new Intent(context.getApplicationContext(), DailyWeatherService.class)
                .setData(Uri.parse("alram://daily"))
                .setAction(DailyWeatherService.SHOW_BRIEFING_ACTION);

        // The fixed request code 0 makes both methods get the same PendingIntent identity.
        PendingIntent alarmPendingIntent = PendingIntent.getService(context.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        am.cancel(alarmPendingIntent);

        long firstTime = nextBriefingTime();
        if (firstTime < System.currentTimeMillis()) {
            firstTime += INTERVAL_MILLIS;
        }

        // First firing before 08:00 is 08:00 today, before 20:00 it is 20:00 today, and after that
        // 20:00 + 12 h, so 08:00 tomorrow. After that it fires every 12 hours.
        am.setRepeating(AlarmManager.RTC_WAKEUP, firstTime, INTERVAL_MILLIS, alarmPendingIntent);

    }

    /**
     * The calls run in a different order from scheduleAlarm's, but the resulting Intent is equal,
     * so the cancel matches.
     */
    private static void cancelAlarm(Context context) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent alarmPendingIntent = PendingIntent.getService(context.getApplicationContext(), 0,
                new Intent(context.getApplicationContext(), DailyWeatherService.class)
                        .setAction(DailyWeatherService.SHOW_BRIEFING_ACTION)
                        .setData(Uri.parse("alram://daily")), PendingIntent.FLAG_UPDATE_CURRENT);
        am.cancel(alarmPendingIntent);
    }

    /**
     * Briefing must be on and the lock screen must be off; when this is false, both services
     * cancel the schedule.
     */
    public static boolean isBriefingEnabled(Context context) {
        return SettingsStore.isBriefingOn(context) && !SettingsStore.isLockScreenEnabled(context);
    }


    /**
     * Returns a clock time, not a delay. Seconds are zeroed but milliseconds keep their current
     * value. At 07:30 it returns 08:00 today; at any hour from 08:00 on it returns 20:00 today,
     * even when that is already past.
     */
    private static long nextBriefingTime() {
        Calendar briefingTime = Calendar.getInstance();
        Calendar now = Calendar.getInstance();
        briefingTime.set(Calendar.HOUR_OF_DAY, 8);
        briefingTime.set(Calendar.MINUTE, 0);
        briefingTime.set(Calendar.SECOND, 0);

        int currentHour = now.get(Calendar.HOUR_OF_DAY);
        long briefingMillis;
        if (currentHour < 8) {
            briefingMillis = briefingTime.getTimeInMillis();
        } else {
            briefingMillis = briefingTime.getTimeInMillis() + TimeUnit.HOURS.toMillis(12);
        }
        return briefingMillis;
    }
}
