/*
 * Builds HomeViewModel instances as a Dagger Factory over four Providers. get() forwards the
 * stored Providers to provideInstance, which resolves each one and calls the constructor, so every
 * get() yields a new HomeViewModel. create is a static alternative to the constructor. newInstance
 * skips the Providers for callers that already hold resolved dependencies.
 */
package com.quaronia.accurate.weather.ui.main;

import dagger.internal.Factory;

import com.quaronia.accurate.weather.prefs.WeatherPrefs;
import com.quaronia.accurate.weather.settings.SettingsStore;
import com.quaronia.accurate.weather.repository.LocationRepository;
import com.quaronia.accurate.weather.repository.RemoteConfigManager;

import javax.inject.Provider;

public final class HomeViewModelFactory implements Factory<HomeViewModel> {
  private final Provider<SettingsStore> settingsStoreProvider;

  private final Provider<WeatherPrefs> weatherPrefsProvider;

  /**
   * Its LocationRepository fills HomeViewModel's third constructor argument.
   */
  private final Provider<LocationRepository> locationStoreProvider;

  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  public HomeViewModelFactory(
      Provider<SettingsStore> settingsStoreProvider,
      Provider<WeatherPrefs> weatherPrefsProvider,
      Provider<LocationRepository> locationStoreProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    this.settingsStoreProvider = settingsStoreProvider;
    this.weatherPrefsProvider = weatherPrefsProvider;
    this.locationStoreProvider = locationStoreProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
  }

  @Override
  public HomeViewModel get() {
    // Nothing is resolved here; the Providers are read inside provideInstance, so an exception
    // from any Provider surfaces from this call.
    return provideInstance(settingsStoreProvider, weatherPrefsProvider, locationStoreProvider, remoteConfigManagerProvider);
  }

  public static HomeViewModel provideInstance(
      Provider<SettingsStore> settingsStoreProvider,
      Provider<WeatherPrefs> weatherPrefsProvider,
      Provider<LocationRepository> locationStoreProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    // The argument order must match the HomeViewModel constructor: settings, weather prefs,
    // location store, remote config.
    return new HomeViewModel(settingsStoreProvider.get(), weatherPrefsProvider.get(),
        locationStoreProvider.get(), remoteConfigManagerProvider.get());
  }

  /**
   * Each Provider has a distinct type argument, so passing them in the wrong order fails to
   * compile rather than wiring the wrong dependency.
   */
  public static HomeViewModelFactory create(
      Provider<SettingsStore> settingsStoreProvider,
      Provider<WeatherPrefs> weatherPrefsProvider,
      Provider<LocationRepository> locationStoreProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    return new HomeViewModelFactory(settingsStoreProvider, weatherPrefsProvider, locationStoreProvider, remoteConfigManagerProvider);
  }

  /**
   * Builds the same object as provideInstance, but from dependencies the caller has already
   * resolved, so no Provider is consulted.
   */
  public static HomeViewModel newInstance(SettingsStore settingsStore,
      WeatherPrefs weatherPrefs,
      LocationRepository locationStore, RemoteConfigManager remoteConfigManager) {
    return new HomeViewModel(settingsStore, weatherPrefs, locationStore, remoteConfigManager);
  }
}
