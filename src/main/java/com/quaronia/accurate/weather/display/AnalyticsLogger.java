/*
 * Collects usage events through static calls and writes each one to logcat: free-form traces at
 * debug level and everything else at info level. Events with several parts are joined with " / ".
 * Session start and end name the component by the simple class name of the context passed in.
 */
package com.quaronia.accurate.weather.display;

import android.content.Context;
import android.util.Log;

/**
 * Usage events. No analytics service is connected, so each event is written to the log under the
 * tag "Analytics".
 */
public class AnalyticsLogger {

    private static final String TAG = "Analytics";

    /**
     * A free-form trace message.
     */
    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void logEvent(String event) {
        Log.i(TAG, event);
    }

    /**
     * An event with a category, an action and a label.
     */
    public static void logEvent(String category, String action, String label) {
        // Example: ("weather", "refresh", "home") is written as "weather / refresh / home"; a null
        // part appears as "null".
        Log.i(TAG, category + " / " + action + " / " + label);
    }

    /**
     * An event with a category, an action and a number.
     */
    public static void logEventValue(String category, String action, int value) {
        Log.i(TAG, category + " / " + action + " / " + value);
    }

    /**
     * Start of a timed session of the given component.
     */
    public static void logStart(Context context) {
        // The context must not be null; only its class name is used.
        Log.i(TAG, "start " + context.getClass().getSimpleName());
    }

    /**
     * End of a timed session of the given component.
     */
    public static void logEnd(Context context) {
        Log.i(TAG, "end " + context.getClass().getSimpleName());
    }

    /**
     * A weather push notification is about to be built.
     */
    public static void onPushShowing(Context context) {
        // The context is unused, so every caller logs the same message.
        Log.i(TAG, "push showing");
    }

    /**
     * A weather push notification was posted.
     */
    public static void onPushShown(Context context) {
        Log.i(TAG, "push shown");
    }
}
