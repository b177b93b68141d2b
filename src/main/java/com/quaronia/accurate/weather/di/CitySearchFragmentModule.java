/*
 * Gives CitySearchFragment its own child injector inside whichever activity injector installs this
 * module, such as CitySearchActivity's.
 */
package com.quaronia.accurate.weather.di;

import com.quaronia.accurate.weather.ui.cityselect.CitySearchFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class CitySearchFragmentModule {
    @ContributesAndroidInjector
    abstract CitySearchFragment bindCitySearchFragment();
}
