/*
 * Contributes child injectors for RadarDarkSkyFragment and RadarFragment to whichever activity
 * injector installs this module, such as WeatherRadarActivity's.
 */
package com.quaronia.accurate.weather.di;

import com.quaronia.accurate.weather.ui.radar.RadarDarkSkyFragment;
import com.quaronia.accurate.weather.ui.radar.RadarFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class RadarFragmentModule {
    @ContributesAndroidInjector
    abstract RadarDarkSkyFragment bindRadarDarkSkyFragment();

    @ContributesAndroidInjector
    abstract RadarFragment bindRadarFragment();
}
