/*
 * Contributes a child injector for each of its five fragment types to whichever activity injector
 * installs this module, as HomeActivity's does. Each injector is keyed by the fragment's exact
 * class.
 */
package com.quaronia.accurate.weather.di;

import com.quaronia.accurate.weather.ui.main.LocationConfirmDialog;
import com.quaronia.accurate.weather.ui.main.MainFragment;
import com.quaronia.accurate.weather.ui.main.SplashFragment;
import com.quaronia.accurate.weather.ui.main.WeatherFragment;
import com.quaronia.accurate.weather.ui.setting.DrawerSettingFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class MainFragmentModule {
    @ContributesAndroidInjector
    abstract MainFragment bindMainFragment();

    @ContributesAndroidInjector
    abstract DrawerSettingFragment bindDrawerSettingFragment();

    @ContributesAndroidInjector
    abstract WeatherFragment bindWeatherFragment();

    /**
     * LocationConfirmDialog is handled like any other fragment here, so it is injected through the
     * same fragment map.
     */
    @ContributesAndroidInjector
    abstract LocationConfirmDialog bindLocationConfirmDialog();

    @ContributesAndroidInjector
    abstract SplashFragment bindSplashFragment();
}
