package com.quaronia.accurate.weather;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

/**
 * The application: holds the single instance for static access and tracks whether any of its
 * activities is started. Dependency injection is wired in elsewhere.
 */
public class App extends Application {

    private static App instance;

    /**
     * Number of started activities; above 0 the app is in the foreground.
     */
    private static int startedActivities;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ForegroundTracker());
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    /**
     * The app's default shared preferences, for small flags kept outside the settings.
     */
    public static SharedPreferences getPrefs() {
        return PreferenceManager.getDefaultSharedPreferences(instance);
    }

    /**
     * True while at least one activity of the app is started (visible).
     */
    public static boolean isForeground() {
        return startedActivities > 0;
    }

    /**
     * Whether the optional background work (alert checks and the local weather push) is scheduled
     * next to the regular update; it always is.
     */
    public static boolean isOptionalWorkEnabled() {
        return true;
    }

    private static class ForegroundTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            startedActivities++;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedActivities--;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
