/*
 * Dagger factory for WeatherPrefs: get() goes through provideInstance to proxyWeatherPrefs, which
 * calls the held module and null-checks the result.
 */
package com.quaronia.accurate.weather.di;

import com.quaronia.accurate.weather.prefs.WeatherPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies WeatherPrefs through AppModule.provideWeatherPrefs, which returns
 * WeatherPrefs.getInstance().
 */
public final class WeatherPrefsFactory implements Factory<WeatherPrefs> {
  /**
   * No value is cached here, so each get() reaches the module again. Any reuse comes from the
   * component or from getInstance().
   */
  private final AppModule module;

  public WeatherPrefsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public WeatherPrefs get() {
    return provideInstance(module);
  }

  public static WeatherPrefs provideInstance(AppModule module) {
    return proxyWeatherPrefs(module);
  }

  /**
   * Same result as the public constructor.
   */
  public static WeatherPrefsFactory create(AppModule module) {
    return new WeatherPrefsFactory(module);
  }

  public static WeatherPrefs proxyWeatherPrefs(AppModule instance) {
    // A null from getInstance() throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNull(
        instance.provideWeatherPrefs(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
