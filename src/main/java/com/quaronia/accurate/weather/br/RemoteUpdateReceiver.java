/*
 * Asks WorkScheduler for a weather update each time the screen-on broadcast arrives.
 */
package com.quaronia.accurate.weather.br;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quaronia.accurate.weather.work.WorkScheduler;

/**
 * Registered by NotificationService for the screen turning on and off. When the screen comes on,
 * a weather update is asked for, so the notification and widgets show fresh weather; the update
 * work itself decides whether it is due.
 */
public class RemoteUpdateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or any other action, screen off included, does nothing.
        if (intent != null && Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            // Runs for every screen-on broadcast, with no throttling here.
            WorkScheduler.getInstance().scheduleUpdate();
        }
    }
}
