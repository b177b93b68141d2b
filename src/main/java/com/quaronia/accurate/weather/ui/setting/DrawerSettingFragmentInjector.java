/*
 * Writes the view-model factory into the fragment's package-private field; DrawerSettingFragment
 * needs it before onActivityCreated asks ViewModelProviders for its model.
 */
package com.quaronia.accurate.weather.ui.setting;

import android.arch.lifecycle.ViewModelProvider;

/**
 * Sets the viewModelFactory field of a DrawerSettingFragment.
 */
public final class DrawerSettingFragmentInjector {

    public static void injectViewModelFactory(DrawerSettingFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
