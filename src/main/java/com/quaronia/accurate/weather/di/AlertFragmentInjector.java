/*
 * Through @ContributesAndroidInjector, declares that AlertFragment gets its own Dagger Android
 * injector.
 */
package com.quaronia.accurate.weather.di;

import com.quaronia.accurate.weather.ui.alert.AlertFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class AlertFragmentInjector {

    @ContributesAndroidInjector()
    abstract AlertFragment contributeAlertFragment();
}
