/*
 * Static helpers that build the application component and inject activities and their fragments.
 */
package com.quaronia.accurate.weather.di;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.quaronia.accurate.weather.App;

import dagger.android.AndroidInjection;
import dagger.android.support.AndroidSupportInjection;
import dagger.android.support.HasSupportFragmentInjector;

public final class AppInjector {

    private AppInjector() {
    }

    public static AppComponent createAppComponent(App application) {
        // The app is injected right after build, so its fields are set before the component is
        // returned to the caller.
        AppComponent component = DaggerAppComponent.builder().application(application).build();
        component.inject(application);
        return component;
    }

    public static void injectActivity(Activity activity) {
        if (activity instanceof HasSupportFragmentInjector) {
            // Only activities that expose a support fragment injector are injected here, but every
            // FragmentActivity still gets the fragment callback below.
            AndroidInjection.inject(activity);
        }
        // The callback is registered recursively, so fragments in child fragment managers are
        // covered too; a fragment is injected only if it is marked Injectable, and only once it
        // has been created.
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager().
                    registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                        @Override
                        public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                            if (f instanceof Injectable) {
                                AndroidSupportInjection.inject(f);
                            }
                        }
                    }, true);
        }

    }

}
