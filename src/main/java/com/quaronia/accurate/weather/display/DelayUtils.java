/*
 * Posts runnables to one Handler bound to the main looper, so each task runs on the UI thread
 * after at least the given delay.
 */
package com.quaronia.accurate.weather.display;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks later on the main thread.
 */
public class DelayUtils {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static void postDelayed(Runnable task, long delayMillis) {
        MAIN_HANDLER.postDelayed(task, delayMillis);
    }
}
