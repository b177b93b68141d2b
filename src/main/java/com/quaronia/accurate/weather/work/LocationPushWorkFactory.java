package com.quaronia.accurate.weather.work;

import com.quaronia.accurate.weather.repository.WeatherRepository;
import com.quaronia.accurate.weather.settings.SettingsStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationPushWorkFactory implements MembersInjector<LocationPushWork> {
  private final Provider<WeatherRepository> provider1;

  private final Provider<SettingsStore> provider2;

  public LocationPushWorkFactory(Provider<WeatherRepository> provider1, Provider<SettingsStore> provider2) {
    this.provider1 = provider1;
    this.provider2 = provider2;
  }

  public static MembersInjector<LocationPushWork> create(Provider<WeatherRepository> provider1, Provider<SettingsStore> provider2) {
    return new LocationPushWorkFactory(provider1, provider2);
  }

  @Override
  public void injectMembers(LocationPushWork instance) {
    // Calls get() on each injection; whether instances are shared depends on the binding's scope.
    injectWeatherRepository(instance, provider1.get());
    injectSettings(instance, provider2.get());
  }

  /**
   * Writes the package-private field directly, so this class must stay in the worker's package.
   */
  public static void injectWeatherRepository(LocationPushWork instance, WeatherRepository weatherRepository) {
    instance.weatherRepository = weatherRepository;
  }

  public static void injectSettings(LocationPushWork instance, SettingsStore settings) {
    instance.settings = settings;
  }
}
