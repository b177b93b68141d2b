/*
 * Writes the fragment injector into the activity's package-private field, which
 * supportFragmentInjector later returns to fragments.
 */
package com.quaronia.accurate.weather.ui.setting;

import android.support.v4.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

/**
 * Sets the fragmentInjector field of a EditLocationActivity.
 */
public final class EditLocationActivityInjector {

    public static void injectFragmentInjector(EditLocationActivity instance,
                                              DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }
}
