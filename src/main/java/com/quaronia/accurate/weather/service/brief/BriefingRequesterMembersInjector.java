/*
 * Sets BriefingRequester's two injected fields from providers. injectMembers calls get() on each
 * provider and passes the results to the static setters, settings first and then the repository.
 * The setters write the package-visible fields directly, so this class only works from
 * BriefingRequester's package.
 */
package com.quaronia.accurate.weather.service.brief;

import com.quaronia.accurate.weather.repository.WeatherRepository;
import com.quaronia.accurate.weather.settings.SettingsStore;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BriefingRequesterMembersInjector implements MembersInjector<BriefingRequester> {
  private final Provider<SettingsStore> settingsProvider;

  private final Provider<WeatherRepository> repositoryProvider;

  public BriefingRequesterMembersInjector(
      Provider<SettingsStore> settingsProvider,
      Provider<WeatherRepository> repositoryProvider) {
    this.settingsProvider = settingsProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<BriefingRequester> create(
      Provider<SettingsStore> settingsProvider,
      Provider<WeatherRepository> repositoryProvider) {
    return new BriefingRequesterMembersInjector(settingsProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(BriefingRequester instance) {
    // get() runs on every injection, so each instance takes whatever the provider hands out at
    // that moment.
    injectSettings(instance, settingsProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectSettings(BriefingRequester instance, SettingsStore settings) {
    instance.settings = settings;
  }

  public static void injectRepository(BriefingRequester instance, WeatherRepository weatherRepository) {
    instance.weatherRepository = weatherRepository;
  }
}
