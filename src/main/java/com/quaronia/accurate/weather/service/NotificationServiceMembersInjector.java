/*
 * Dagger members injector for NotificationService: it keeps providers for the weather preferences
 * and the settings store, and injectMembers pulls one instance from each and assigns them to the
 * service's package-private fields. Preferences are set before settings, and both must be in place
 * before onCreate registers its observers, which read them.
 */
package com.quaronia.accurate.weather.service;

import com.quaronia.accurate.weather.prefs.WeatherPrefs;
import com.quaronia.accurate.weather.settings.SettingsStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationServiceMembersInjector implements MembersInjector<NotificationService> {
  private final Provider<WeatherPrefs> weatherPrefsProvider;

  private final Provider<SettingsStore> settingsProvider;

  public NotificationServiceMembersInjector(
      Provider<WeatherPrefs> weatherPrefsProvider,
      Provider<SettingsStore> settingsProvider) {
    this.weatherPrefsProvider = weatherPrefsProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<NotificationService> create(
      Provider<WeatherPrefs> weatherPrefsProvider,
      Provider<SettingsStore> settingsProvider) {
    return new NotificationServiceMembersInjector(weatherPrefsProvider, settingsProvider);
  }

  @Override
  public void injectMembers(NotificationService instance) {
    // Each provider is queried once per injected service instance.
    injectWeatherPrefs(instance, weatherPrefsProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  /**
   * Direct field write with no null check; the observers in NotificationService.onCreate rely on
   * this field being set.
   */
  public static void injectWeatherPrefs(NotificationService instance, WeatherPrefs weatherPrefs) {
    instance.weatherPrefs = weatherPrefs;
  }

  public static void injectSettings(NotificationService instance, SettingsStore settings) {
    instance.appSettings = settings;
  }
}
