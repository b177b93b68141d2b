package com.quaronia.accurate.weather.work;

import com.quaronia.accurate.weather.repository.WeatherRepository;
import com.quaronia.accurate.weather.settings.SettingsStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PeriodicTasksWorkFactory implements MembersInjector<PeriodicTasksWork> {
  private final Provider<WeatherRepository> provider1;

  private final Provider<SettingsStore> provider2;

  public PeriodicTasksWorkFactory(Provider<WeatherRepository> provider1, Provider<SettingsStore> provider2) {
    this.provider1 = provider1;
    this.provider2 = provider2;
  }

  public static MembersInjector<PeriodicTasksWork> create(Provider<WeatherRepository> provider1, Provider<SettingsStore> provider2) {
    return new PeriodicTasksWorkFactory(provider1, provider2);
  }

  @Override
  public void injectMembers(PeriodicTasksWork instance) {
    // Calls get() on each injection; whether instances are shared depends on the binding's scope.
    injectWeatherRepository(instance, provider1.get());
    injectSettings(instance, provider2.get());
  }

  /**
   * Writes the package-private field directly, so this class must stay in the worker's package.
   */
  public static void injectWeatherRepository(PeriodicTasksWork instance, WeatherRepository weatherRepository) {
    instance.weatherRepository = weatherRepository;
  }

  public static void injectSettings(PeriodicTasksWork instance, SettingsStore settings) {
    instance.settings = settings;
  }
}
