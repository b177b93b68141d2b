/*
 * Dagger members injector for LocNotificationService: it stores providers for the settings store
 * and the weather repository, and on injectMembers it pulls one instance from each and assigns it
 * straight to the service's appSettings and weatherRepository fields. The static inject methods
 * write those fields directly, so they can only be used from this package.
 */
package com.quaronia.accurate.weather.service;

import com.quaronia.accurate.weather.repository.WeatherRepository;
import com.quaronia.accurate.weather.settings.SettingsStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocNotificationServiceMembersInjector implements MembersInjector<LocNotificationService> {
  private final Provider<SettingsStore> settingsProvider;

  private final Provider<WeatherRepository> repositoryProvider;

  public LocNotificationServiceMembersInjector(
      Provider<SettingsStore> settingsProvider,
      Provider<WeatherRepository> repositoryProvider) {
    this.settingsProvider = settingsProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<LocNotificationService> create(
      Provider<SettingsStore> settingsProvider,
      Provider<WeatherRepository> repositoryProvider) {
    return new LocNotificationServiceMembersInjector(settingsProvider, repositoryProvider);
  }

  /**
   * Settings are assigned before the repository; each provider is asked once per injected
   * instance.
   */
  @Override
  public void injectMembers(LocNotificationService instance) {
    injectSettings(instance, settingsProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Plain field write with no null check, so whatever the provider returns lands in the service.
   */
  public static void injectSettings(LocNotificationService instance, SettingsStore settings) {
    instance.appSettings = settings;
  }

  public static void injectRepository(LocNotificationService instance, WeatherRepository repository) {
    instance.weatherRepository = repository;
  }
}
