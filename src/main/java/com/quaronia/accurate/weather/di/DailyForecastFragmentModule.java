/*
 * Adds a child injector for DailyForecastFragment to whichever activity injector installs this
 * module, such as DailyForecastActivity's.
 */
package com.quaronia.accurate.weather.di;

import com.quaronia.accurate.weather.ui.daily.DailyForecastFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class DailyForecastFragmentModule {
    @ContributesAndroidInjector
    abstract DailyForecastFragment bindDailyForecastFragment();
}
