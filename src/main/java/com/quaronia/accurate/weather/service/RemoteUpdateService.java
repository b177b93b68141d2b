/*
 * IntentService targeted by the alarms that AlarmScheduler sets for the data update and alert
 * check actions. The platform queues the intents, hands them one at a time to onHandleIntent on
 * one worker thread, and stops the service when the queue is empty.
 */
package com.quaronia.accurate.weather.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

public class RemoteUpdateService extends IntentService {
    /**
     * Matched by AlarmScheduler's weather update PendingIntent together with its data URI.
     */
    public static final String ACTION_UPDATE_DATA = "com.quaronia.accurate.weather.service.RemoteUpdateService.UPDATE_DATA";
    private static final String SERVICE_NAME = "com.quaronia.accurate.weather.service.RemoteUpdateService";
    public static final String ACTION_UPDATE_ALERT = SERVICE_NAME + ".ACTION_UPDATE_ALERT";

    public RemoteUpdateService() {
        // Used as the name of the worker thread.
        super("RemoteUpdateService");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // Runs on the worker thread, so blocking work here does not block the main thread.
        handleUpdateIntent(intent);
    }

    private void refreshData() {
    }

    private void handleUpdateIntent(Intent intent) {

    }

    private void checkAlerts() {
    }
}
