/*
 * Adds a child injector for EditLocationFragment inside whichever activity injector installs this
 * module, such as EditLocationActivity's.
 */
package com.quaronia.accurate.weather.di;

import com.quaronia.accurate.weather.ui.setting.EditLocationFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class EditLocationFragmentModule {
    @ContributesAndroidInjector
    abstract EditLocationFragment bindEditLocationFragment();
}
