/*
 * Writes the fragment injector into a CitySearchActivity's package-private field, which is why it
 * shares that package.
 */
package com.quaronia.accurate.weather.ui.cityselect;

import android.support.v4.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

/**
 * Sets the fragmentInjector field of a CitySearchActivity.
 */
public final class CitySearchActivityInjector {

    public static void injectFragmentInjector(CitySearchActivity instance,
                                              DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }
}
