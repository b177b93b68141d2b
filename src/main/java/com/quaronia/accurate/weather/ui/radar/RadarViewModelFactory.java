/*
 * Factory for RadarViewModel in the Dagger style: get and provideInstance pull WeatherPrefs from
 * the provider on each call, newInstance takes the prefs directly, and create wraps a provider in
 * a new factory.
 */
package com.quaronia.accurate.weather.ui.radar;

import com.quaronia.accurate.weather.prefs.WeatherPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new RadarViewModel on every get(). Nothing is cached here.
 */
public final class RadarViewModelFactory implements Factory<RadarViewModel> {
  private final Provider<WeatherPrefs> weatherPrefsProvider;

  public RadarViewModelFactory(Provider<WeatherPrefs> weatherPrefsProvider) {
    this.weatherPrefsProvider = weatherPrefsProvider;
  }

  @Override
  public RadarViewModel get() {
    return provideInstance(weatherPrefsProvider);
  }

  /**
   * Asks the provider on every call, so whether two models share one prefs object depends on that
   * provider's scope.
   */
  public static RadarViewModel provideInstance(Provider<WeatherPrefs> weatherPrefsProvider) {
    return new RadarViewModel(weatherPrefsProvider.get());
  }

  public static RadarViewModelFactory create(Provider<WeatherPrefs> weatherPrefsProvider) {
    return new RadarViewModelFactory(weatherPrefsProvider);
  }

  /**
   * Takes a ready instance instead of a provider.
   */
  public static RadarViewModel newInstance(WeatherPrefs weatherPrefs) {
    return new RadarViewModel(weatherPrefs);
  }
}
