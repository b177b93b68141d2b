/*
 * Contributes one injector each for NotificationService, LocNotificationService and
 * DailyWeatherService, keyed by their exact classes in the service injector map that the
 * dispatching injector consults.
 */
package com.quaronia.accurate.weather.di;

import com.quaronia.accurate.weather.service.LocNotificationService;
import com.quaronia.accurate.weather.service.NotificationService;
import com.quaronia.accurate.weather.service.brief.DailyWeatherService;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class ServiceModule {
    @ContributesAndroidInjector
    abstract NotificationService bindNotificationService();

    @ContributesAndroidInjector
    abstract LocNotificationService bindLocNotificationService();

    @ContributesAndroidInjector
    abstract DailyWeatherService bindDailyWeatherService();
}
