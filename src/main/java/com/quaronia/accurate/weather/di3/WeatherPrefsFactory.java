package com.quaronia.accurate.weather.di3;

import com.quaronia.accurate.weather.repository.LocationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies LocationRepository under the WeatherPrefs name, matching AppModule.provideWeatherPrefs,
 * which returns LocationRepository.getInstance().
 */
public final class WeatherPrefsFactory implements Factory<LocationRepository> {
  private final AppModule module;

  public WeatherPrefsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public LocationRepository get() {
    return provideInstance(module);
  }

  public static LocationRepository provideInstance(AppModule module) {
    return proxyWeatherPrefs(module);
  }

  public static WeatherPrefsFactory create(AppModule module) {
    return new WeatherPrefsFactory(module);
  }

  public static LocationRepository proxyWeatherPrefs(AppModule instance) {
    // A null from getInstance() throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNull(
        instance.provideWeatherPrefs(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
