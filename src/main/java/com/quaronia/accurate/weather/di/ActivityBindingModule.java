/*
 * Builds one injector per listed activity and registers it under that activity's class. When an
 * activity asks the dispatching injector to inject it, the matching injector fills its fields. It
 * also creates child injectors for the fragments declared in the named module, and those child
 * injectors can therefore see the activity's bindings.
 */
package com.quaronia.accurate.weather.di;

import com.quaronia.accurate.weather.ui.alert.AlertActivity;
import com.quaronia.accurate.weather.ui.cityselect.CitySearchActivity;
import com.quaronia.accurate.weather.ui.daily.DailyDetailActivity;
import com.quaronia.accurate.weather.ui.daily.DailyForecastActivity;
import com.quaronia.accurate.weather.ui.main.HomeActivity;
import com.quaronia.accurate.weather.ui.radar.WeatherRadarActivity;
import com.quaronia.accurate.weather.ui.setting.EditLocationActivity;
import com.quaronia.accurate.weather.ui.setting.SettingActivity;
import com.quaronia.accurate.weather.ui.style.ThemeStyleActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Contributes an injector for each activity, together with the module of the fragments it hosts.
 */
@Module
public abstract class ActivityBindingModule {
    /**
     * Lookup uses the exact runtime class, so a subclass of HomeActivity would need an entry of
     * its own.
     */
    @ContributesAndroidInjector(modules = MainFragmentModule.class)
    abstract HomeActivity bindHomeActivity();

    @ContributesAndroidInjector(modules = CitySearchFragmentModule.class)
    abstract CitySearchActivity bindCitySearchActivity();

    @ContributesAndroidInjector(modules = SettingFragmentModule.class)
    abstract SettingActivity bindSettingActivity();

    @ContributesAndroidInjector(modules = RadarFragmentModule.class)
    abstract WeatherRadarActivity bindWeatherRadarActivity();

    /**
     * AlertFragmentInjector is installed as the activity injector's module, so whatever it
     * contributes is scoped under AlertActivity.
     */
    @ContributesAndroidInjector(modules = AlertFragmentInjector.class)
    abstract AlertActivity bindAlertActivity();

    @ContributesAndroidInjector(modules = DailyForecastFragmentModule.class)
    abstract DailyForecastActivity bindDailyForecastActivity();

    @ContributesAndroidInjector(modules = EditLocationFragmentModule.class)
    abstract EditLocationActivity bindEditLocationActivity();

    /**
     * DailyDetailInjector plays the same role for DailyDetailActivity.
     */
    @ContributesAndroidInjector(modules = DailyDetailInjector.class)
    abstract DailyDetailActivity bindDailyDetailActivity();

    @ContributesAndroidInjector(modules = StyleFragmentModule.class)
    abstract ThemeStyleActivity bindThemeStyleActivity();
}
