/*
 * Writes the package-private field directly, which is why it must sit in SettingActivity's
 * package; nothing is checked and null is stored as given.
 */
package com.quaronia.accurate.weather.ui.setting;

import android.support.v4.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

/**
 * Sets the fragmentInjector field of a SettingActivity.
 */
public final class SettingActivityInjector {

    public static void injectFragmentInjector(SettingActivity instance,
                                              DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }
}
