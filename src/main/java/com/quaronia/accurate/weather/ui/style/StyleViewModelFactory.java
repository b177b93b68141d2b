package com.quaronia.accurate.weather.ui.style;

import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.settings.SettingsStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new StyleViewModel on every get(), pulling App and SettingsStore from their providers
 * each time. Nothing is cached here.
 */
public final class StyleViewModelFactory implements Factory<StyleViewModel> {
  private final Provider<App> appProvider;

  private final Provider<SettingsStore> prefsProvider;

  public StyleViewModelFactory(Provider<App> appProvider, Provider<SettingsStore> prefsProvider) {
    this.appProvider = appProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public StyleViewModel get() {
    return provideViewModel(appProvider, prefsProvider);
  }

  public static StyleViewModel provideViewModel(
      Provider<App> appProvider, Provider<SettingsStore> prefsProvider) {
    return new StyleViewModel(appProvider.get(), prefsProvider.get());
  }

  public static StyleViewModelFactory create(
      Provider<App> appProvider, Provider<SettingsStore> prefsProvider) {
    return new StyleViewModelFactory(appProvider, prefsProvider);
  }

  /**
   * Same construction as provideViewModel, for callers that already hold the instances.
   */
  public static StyleViewModel proxyProvideViewModel(App app, SettingsStore prefs) {
    return new StyleViewModel(app, prefs);
  }
}
