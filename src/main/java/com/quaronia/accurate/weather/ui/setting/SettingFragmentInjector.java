/*
 * Writes the package-private field directly, so it must stay in SettingFragment's package; null is
 * stored as given.
 */
package com.quaronia.accurate.weather.ui.setting;

import android.arch.lifecycle.ViewModelProvider;

/**
 * Sets the viewModelFactory field of a SettingFragment.
 */
public final class SettingFragmentInjector {

    public static void injectViewModelFactory(SettingFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
