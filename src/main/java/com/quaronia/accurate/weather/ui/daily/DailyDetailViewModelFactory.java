/*
 * Supplies DailyDetailViewModel objects to the injection graph, each built from whatever
 * WeatherPrefs its provider hands back at that moment; the static helpers build one without a
 * factory object.
 */
package com.quaronia.accurate.weather.ui.daily;

import com.quaronia.accurate.weather.prefs.WeatherPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new DailyDetailViewModel on every get(). Nothing is cached here.
 */
public final class DailyDetailViewModelFactory implements Factory<DailyDetailViewModel> {
  /**
   * Asked anew on each get(), so every view model receives whatever instance this provider yields
   * at that time.
   */
  private final Provider<WeatherPrefs> weatherPrefsProvider;

  public DailyDetailViewModelFactory(Provider<WeatherPrefs> weatherPrefsProvider) {
    this.weatherPrefsProvider = weatherPrefsProvider;
  }

  @Override
  public DailyDetailViewModel get() {
    return provideInstance(weatherPrefsProvider);
  }

  public static DailyDetailViewModel provideInstance(Provider<WeatherPrefs> weatherPrefsProvider) {
    return new DailyDetailViewModel(weatherPrefsProvider.get());
  }

  public static DailyDetailViewModelFactory create(Provider<WeatherPrefs> weatherPrefsProvider) {
    return new DailyDetailViewModelFactory(weatherPrefsProvider);
  }

  /**
   * Takes a ready instance instead of a provider.
   */
  public static DailyDetailViewModel newInstance(WeatherPrefs weatherPrefs) {
    return new DailyDetailViewModel(weatherPrefs);
  }
}
