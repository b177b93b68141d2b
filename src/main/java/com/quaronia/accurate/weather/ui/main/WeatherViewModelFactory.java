/*
 * Creates WeatherViewModel instances as a Dagger Factory over five Providers: settings, remote
 * config, weather prefs, the weather repository and the location store. get() passes the stored
 * Providers to provideInstance, which resolves each one at call time and invokes the constructor,
 * so every get() produces a fresh WeatherViewModel. create mirrors the constructor as a static
 * method. newInstance builds one from dependencies the caller already holds.
 */
package com.quaronia.accurate.weather.ui.main;

import dagger.internal.Factory;

import com.quaronia.accurate.weather.prefs.WeatherPrefs;
import com.quaronia.accurate.weather.settings.SettingsStore;
import com.quaronia.accurate.weather.repository.LocationRepository;
import com.quaronia.accurate.weather.repository.RemoteConfigManager;
import com.quaronia.accurate.weather.repository.WeatherRepository;

import javax.inject.Provider;

public final class WeatherViewModelFactory implements Factory<WeatherViewModel> {
  private final Provider<SettingsStore> settingsStoreProvider;

  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  private final Provider<WeatherPrefs> weatherPrefsProvider;

  /**
   * Only this factory takes a WeatherRepository; HomeViewModelFactory has no such Provider.
   */
  private final Provider<WeatherRepository> weatherRepositoryProvider;

  /**
   * Supplies the LocationRepository, which is passed last to WeatherViewModel.
   */
  private final Provider<LocationRepository> locationStoreProvider;

  /**
   * Parameters are stored as given. Because every Provider carries a different type argument, a
   * swapped pair is caught at compile time.
   */
  public WeatherViewModelFactory(
      Provider<SettingsStore> settingsStoreProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<WeatherPrefs> weatherPrefsProvider,
      Provider<WeatherRepository> weatherRepositoryProvider,
      Provider<LocationRepository> locationStoreProvider) {
    this.settingsStoreProvider = settingsStoreProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.weatherPrefsProvider = weatherPrefsProvider;
    this.weatherRepositoryProvider = weatherRepositoryProvider;
    this.locationStoreProvider = locationStoreProvider;
  }

  @Override
  public WeatherViewModel get() {
    // The Providers are handed over unresolved, so an exception any of them throws when asked for
    // its value surfaces from this call.
    return provideInstance(settingsStoreProvider, remoteConfigManagerProvider, weatherPrefsProvider, weatherRepositoryProvider, locationStoreProvider);
  }

  public static WeatherViewModel provideInstance(
      Provider<SettingsStore> settingsStoreProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<WeatherPrefs> weatherPrefsProvider,
      Provider<WeatherRepository> weatherRepositoryProvider,
      Provider<LocationRepository> locationStoreProvider) {
    // The order must match WeatherViewModel's constructor: settings, remote config, weather
    // prefs, weather repository, location store. This differs from HomeViewModel's order.
    return new WeatherViewModel(settingsStoreProvider.get(), remoteConfigManagerProvider.get(),
        weatherPrefsProvider.get(), weatherRepositoryProvider.get(), locationStoreProvider.get());
  }

  public static WeatherViewModelFactory create(
      Provider<SettingsStore> settingsStoreProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<WeatherPrefs> weatherPrefsProvider,
      Provider<WeatherRepository> weatherRepositoryProvider,
      Provider<LocationRepository> locationStoreProvider) {
    return new WeatherViewModelFactory(settingsStoreProvider, remoteConfigManagerProvider, weatherPrefsProvider, weatherRepositoryProvider, locationStoreProvider);
  }

  /**
   * Skips the Providers entirely and passes the arguments straight to the constructor, in the same
   * order provideInstance uses.
   */
  public static WeatherViewModel newInstance(SettingsStore settingsStore,
      RemoteConfigManager remoteConfigManager, WeatherPrefs weatherPrefs,
      WeatherRepository weatherRepository,
      LocationRepository locationStore) {
    return new WeatherViewModel(settingsStore, remoteConfigManager, weatherPrefs, weatherRepository, locationStore);
  }
}
