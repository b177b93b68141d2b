/*
 * Gives an EditLocationFragment its ViewModelProvider.Factory by writing straight into the
 * fragment's field, which this class can reach because both share one package.
 */
package com.quaronia.accurate.weather.ui.setting;

import android.arch.lifecycle.ViewModelProvider;

/**
 * Sets the viewModelFactory field of a EditLocationFragment.
 */
public final class EditLocationFragmentInjector {

    public static void injectViewModelFactory(EditLocationFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        // A null instance throws NullPointerException here, while a null factory is stored as
        // given.
        instance.viewModelFactory = viewModelFactory;
    }
}
