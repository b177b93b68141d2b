/*
 * Four static setters, each writing one package-private field of a RemoteUpdateWork with the
 * object given and nothing else. Null is stored as given, and the order of the calls does not
 * matter because the fields are independent.
 */
package com.quaronia.accurate.weather.work;

import com.quaronia.accurate.weather.repository.LocationRepository;
import com.quaronia.accurate.weather.repository.WeatherRepository;
import com.quaronia.accurate.weather.settings.SettingsStore;

/**
 * Writes the injected fields of RemoteUpdateWork directly, so this class must stay in the
 * worker's package. DaggerAppComponent calls each method when RemoteUpdateWork injects itself.
 */
public final class RemoteUpdateWorkInjector {
  /**
   * Private and empty, so no instance is ever made; the class only holds the static setters.
   */
  private RemoteUpdateWorkInjector() {
  }

  public static void injectWeatherRepository(RemoteUpdateWork instance, WeatherRepository weatherRepository) {
    instance.weatherRepository = weatherRepository;
  }

  public static void injectLocationRepository(RemoteUpdateWork instance, LocationRepository locationRepository) {
    instance.locationRepository = locationRepository;
  }

  public static void injectSettings(RemoteUpdateWork instance, SettingsStore settings) {
    instance.settings = settings;
  }

  public static void injectWorkScheduler(RemoteUpdateWork instance, WorkScheduler workScheduler) {
    instance.workScheduler = workScheduler;
  }
}
