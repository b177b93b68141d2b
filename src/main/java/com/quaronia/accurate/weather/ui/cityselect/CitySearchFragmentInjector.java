/*
 * Writes the view model factory into a CitySearchFragment's package-private field, which is why it
 * shares that package.
 */
package com.quaronia.accurate.weather.ui.cityselect;

import android.arch.lifecycle.ViewModelProvider;

/**
 * Sets the viewModelFactory field of a CitySearchFragment.
 */
public final class CitySearchFragmentInjector {

    public static void injectViewModelFactory(CitySearchFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
