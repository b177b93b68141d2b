/*
 * Dagger members injector for PeriodicTasksWork. injectMembers takes one instance from each
 * provider and assigns it straight to the worker's package-visible repository and settings fields.
 * The static helpers do the same assignments one field at a time.
 */
package com.quaronia.accurate.weather.work;

import com.quaronia.accurate.weather.repository.WeatherRepository;
import com.quaronia.accurate.weather.settings.SettingsStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PeriodicTasksWorkFactory implements MembersInjector<PeriodicTasksWork> {
  private final Provider<WeatherRepository> weatherRepositoryProvider;

  private final Provider<SettingsStore> settingsProvider;

  public PeriodicTasksWorkFactory(Provider<WeatherRepository> weatherRepositoryProvider, Provider<SettingsStore> settingsProvider) {
    this.weatherRepositoryProvider = weatherRepositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Static entry point that wraps the two providers in a new injector for the worker.
   */
  public static MembersInjector<PeriodicTasksWork> create(Provider<WeatherRepository> weatherRepositoryProvider, Provider<SettingsStore> settingsProvider) {
    return new PeriodicTasksWorkFactory(weatherRepositoryProvider, settingsProvider);
  }

  @Override
  public void injectMembers(PeriodicTasksWork instance) {
    // Each call asks the providers again, so whether instances are shared depends on how the
    // providers are scoped.
    injectWeatherRepository(instance, weatherRepositoryProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  /**
   * Plain field write; it needs the same package and a non-private field.
   */
  public static void injectWeatherRepository(PeriodicTasksWork instance, WeatherRepository weatherRepository) {
    instance.weatherRepository = weatherRepository;
  }

  public static void injectSettings(PeriodicTasksWork instance, SettingsStore settings) {
    instance.settings = settings;
  }
}
