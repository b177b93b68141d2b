/*
 * Sets DailyWeatherService's two injected fields from providers. injectMembers calls get() on each
 * provider and passes the results to the static setters, settings first and then the repository.
 * The setters write the package-visible fields directly, so this class must stay in the service's
 * package. AndroidInjection.inject in the service's onCreate is where injection is requested.
 */
package com.quaronia.accurate.weather.service.brief;

import com.quaronia.accurate.weather.repository.WeatherRepository;
import com.quaronia.accurate.weather.settings.SettingsStore;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DailyWeatherServiceMembersInjector implements MembersInjector<DailyWeatherService> {
  private final Provider<SettingsStore> settingsProvider;

  private final Provider<WeatherRepository> repositoryProvider;

  public DailyWeatherServiceMembersInjector(
      Provider<SettingsStore> settingsProvider,
      Provider<WeatherRepository> repositoryProvider) {
    this.settingsProvider = settingsProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<DailyWeatherService> create(
      Provider<SettingsStore> settingsProvider,
      Provider<WeatherRepository> repositoryProvider) {
    return new DailyWeatherServiceMembersInjector(settingsProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(DailyWeatherService instance) {
    // get() runs on every injection, so each service instance takes whatever the provider hands
    // out at that moment.
    injectSettings(instance, settingsProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectSettings(
      DailyWeatherService instance, SettingsStore settings) {
    instance.settings = settings;
  }

  public static void injectRepository(
      DailyWeatherService instance, WeatherRepository weatherRepository) {
    instance.weatherRepository = weatherRepository;
  }
}
