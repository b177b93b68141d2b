/*
 * Supplies Dagger with a WeatherDao by giving a WeatherDb to AppModule.provideWeatherDao. get()
 * goes through provideInstance, which reads the database from its provider on every call.
 * proxyWeatherDao then calls the module and rejects a null result.
 */
package com.quaronia.accurate.weather.di;

import com.quaronia.accurate.weather.db.WeatherDao;
import com.quaronia.accurate.weather.db.WeatherDb;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WeatherDaoFactory implements Factory<WeatherDao> {
  private final AppModule module;

  private final Provider<WeatherDb> weatherDbProvider;

  public WeatherDaoFactory(AppModule module, Provider<WeatherDb> weatherDbProvider) {
    this.module = module;
    this.weatherDbProvider = weatherDbProvider;
  }

  @Override
  public WeatherDao get() {
    return provideInstance(module, weatherDbProvider);
  }

  public static WeatherDao provideInstance(AppModule module, Provider<WeatherDb> weatherDbProvider) {
    // The WeatherDb provider is asked first, so a DAO request also triggers whatever work
    // supplying the database involves.
    return proxyWeatherDao(module, weatherDbProvider.get());
  }

  public static WeatherDaoFactory create(AppModule module, Provider<WeatherDb> weatherDbProvider) {
    return new WeatherDaoFactory(module, weatherDbProvider);
  }

  public static WeatherDao proxyWeatherDao(AppModule instance, WeatherDb weatherDb) {
    // A null DAO from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideWeatherDao(weatherDb),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
