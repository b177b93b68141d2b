/*
 * Turns a service start into background work: a start carrying the push action enqueues one
 * LocationPushWork request, any other start is ignored, and every start ends by stopping the
 * service.
 */
package com.quaronia.accurate.weather.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.quaronia.accurate.weather.repository.WeatherRepository;
import com.quaronia.accurate.weather.settings.SettingsStore;
import com.quaronia.accurate.weather.work.LocationPushWork;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

/**
 * The local push: AlarmScheduler's repeating alarm starts it with
 * ACTION_SHOW_PUSH_NOTIFICAIONT, and it hands the push to LocationPushWork, which posts the
 * detailed weather notification. It then stops itself.
 */
public class LocNotificationService extends Service {
    public static final String ACTION_SHOW_PUSH_NOTIFICAIONT = "com.quaronia.accurate.weather.service.LocNotificationService.ACTION_SHOW_PUSH_NOTIFICAIONT";

    @Inject
    SettingsStore appSettings;
    @Inject
    WeatherRepository weatherRepository;

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate so the fields are set before any lifecycle code can
        // reach them.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is ignored; each matching start enqueues its own request, so two starts
        // give two requests.
        if (intent != null && ACTION_SHOW_PUSH_NOTIFICAIONT.equals(intent.getAction())) {
            WorkManager.getInstance().enqueue(OneTimeWorkRequest.from(LocationPushWork.class));
        }
        // Stopping by startId keeps the service alive if a newer start arrived meanwhile;
        // START_NOT_STICKY keeps the system from restarting it after a kill, since the work is
        // already queued.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
