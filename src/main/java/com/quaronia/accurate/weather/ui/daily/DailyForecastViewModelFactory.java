/*
 * Supplies DailyForecastViewModel objects, each built from a fresh get() on both the settings and
 * the repository providers. create wraps the providers in a factory, while provideInstance and
 * newInstance build a view model directly from providers or from ready objects.
 */
package com.quaronia.accurate.weather.ui.daily;

import com.quaronia.accurate.weather.repository.WeatherRepository;
import com.quaronia.accurate.weather.settings.SettingsStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new DailyForecastViewModel on every get(). Nothing is cached here.
 */
public final class DailyForecastViewModelFactory implements Factory<DailyForecastViewModel> {
  private final Provider<SettingsStore> settingsProvider;

  private final Provider<WeatherRepository> weatherRepositoryProvider;

  public DailyForecastViewModelFactory(
      Provider<SettingsStore> settingsProvider, Provider<WeatherRepository> weatherRepositoryProvider) {
    this.settingsProvider = settingsProvider;
    this.weatherRepositoryProvider = weatherRepositoryProvider;
  }

  @Override
  public DailyForecastViewModel get() {
    // Delegates to the static builder, so get() and direct callers construct the view model the
    // same way.
    return provideInstance(settingsProvider, weatherRepositoryProvider);
  }

  public static DailyForecastViewModel provideInstance(
      Provider<SettingsStore> settingsProvider, Provider<WeatherRepository> weatherRepositoryProvider) {
    // The settings provider is asked before the repository one, following the order of the
    // constructor's arguments.
    return new DailyForecastViewModel(settingsProvider.get(), weatherRepositoryProvider.get());
  }

  public static DailyForecastViewModelFactory create(
      Provider<SettingsStore> settingsProvider, Provider<WeatherRepository> weatherRepositoryProvider) {
    return new DailyForecastViewModelFactory(settingsProvider, weatherRepositoryProvider);
  }

  /**
   * Takes ready instances instead of providers.
   */
  public static DailyForecastViewModel newInstance(
      SettingsStore settings, WeatherRepository weatherRepository) {
    return new DailyForecastViewModel(settings, weatherRepository);
  }
}
