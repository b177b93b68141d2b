/*
 * Adds a child injector for SettingFragment inside whichever activity injector installs this
 * module, such as SettingActivity's.
 */
package com.quaronia.accurate.weather.di;

import com.quaronia.accurate.weather.ui.setting.SettingFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class SettingFragmentModule {
    @ContributesAndroidInjector
    abstract SettingFragment bindSettingFragment();
}
