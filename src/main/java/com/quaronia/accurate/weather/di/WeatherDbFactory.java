/*
 * Supplies Dagger with a WeatherDb built by AppModule.provideWeatherDb from the App instance.
 * get() goes through provideInstance, which reads the App from its provider on every call.
 * proxyWeatherDb then calls the module and rejects a null result.
 */
package com.quaronia.accurate.weather.di;

import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.db.WeatherDb;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WeatherDbFactory implements Factory<WeatherDb> {
  private final AppModule module;

  private final Provider<App> appProvider;

  public WeatherDbFactory(AppModule module, Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public WeatherDb get() {
    return provideInstance(module, appProvider);
  }

  public static WeatherDb provideInstance(AppModule module, Provider<App> appProvider) {
    // Because the App is read on each call, this factory never keeps a reference to the App
    // between calls.
    return proxyWeatherDb(module, appProvider.get());
  }

  public static WeatherDbFactory create(AppModule module, Provider<App> appProvider) {
    return new WeatherDbFactory(module, appProvider);
  }

  public static WeatherDb proxyWeatherDb(AppModule instance, App app) {
    // A null database from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideWeatherDb(app),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
