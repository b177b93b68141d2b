/*
 * Starts the app: onCreate records the instance, builds the injection graph, installs a lifecycle
 * listener and asks the remote config for a fetch. The static accessors all read the instance set
 * there, so they return null until onCreate has run. ForegroundTracker keeps a static count of
 * started activities, which isForeground reads, and injects each activity on creation. The
 * activity and service injectors are handed out from fields that injection fills.
 */
package com.quaronia.accurate.weather;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.quaronia.accurate.weather.di.AppInjector;
import com.quaronia.accurate.weather.di.AppComponent;
import com.quaronia.accurate.weather.repository.RemoteConfigManager;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasServiceInjector;

/**
 * The application: holds the single instance for static access, builds the injection graph,
 * injects each activity as it is created and tracks whether any of its activities is started.
 */
public class App extends Application implements HasActivityInjector, HasServiceInjector {

    /**
     * Set only in onCreate; getInstance, getAppContext and getPrefs all read it.
     */
    private static App instance;

    @Inject
    DispatchingAndroidInjector<Activity> activityInjector;

    @Inject
    DispatchingAndroidInjector<Service> serviceInjector;

    @Inject
    RemoteConfigManager remoteConfigManager;

    private AppComponent appComponent;

    /**
     * Number of started activities; above 0 the app is in the foreground.
     */
    private static int startedActivities;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the component is built, so code that runs later in onCreate gets a non-null
        // instance from the static accessors.
        instance = this;
        appComponent = AppInjector.createAppComponent(this);
        registerActivityLifecycleCallbacks(new ForegroundTracker());
        // remoteConfigManager is an injected field, so the fetch comes after the component is
        // created.
        remoteConfigManager.fetchConfig();
    }

    public static App getInstance() {
        return instance;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityInjector;
    }

    @Override
    public AndroidInjector<Service> serviceInjector() {
        return serviceInjector;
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

    /**
     * Also injects each activity (and, through it, its fragments) as it is created.
     */
    private static class ForegroundTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            // Starts and stops pair up per activity. When A opens B, B starts (count 2) before A
            // stops (count 1), so the count stays above 0 across the switch.
            startedActivities++;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedActivities--;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Runs from the activity's super.onCreate call, so injected fields can be used once
            // that call returns.
            AppInjector.injectActivity(activity);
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
