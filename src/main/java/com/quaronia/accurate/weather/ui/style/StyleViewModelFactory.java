/*
 * Builds a StyleViewModel from an App and a SettingsStore for Dagger. get passes both providers to
 * provideViewModel, which takes one instance from each and constructs a new view model, so every
 * get call returns a fresh StyleViewModel. proxyProvideViewModel does the same construction from
 * instances the caller already holds.
 */
package com.quaronia.accurate.weather.ui.style;

import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.settings.SettingsStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StyleViewModelFactory implements Factory<StyleViewModel> {
  private final Provider<App> appProvider;

  private final Provider<SettingsStore> settingsProvider;

  public StyleViewModelFactory(Provider<App> appProvider, Provider<SettingsStore> settingsProvider) {
    this.appProvider = appProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public StyleViewModel get() {
    return provideViewModel(appProvider, settingsProvider);
  }

  public static StyleViewModel provideViewModel(
      Provider<App> appProvider, Provider<SettingsStore> settingsProvider) {
    return new StyleViewModel(appProvider.get(), settingsProvider.get());
  }

  public static StyleViewModelFactory create(
      Provider<App> appProvider, Provider<SettingsStore> settingsProvider) {
    return new StyleViewModelFactory(appProvider, settingsProvider);
  }

  public static StyleViewModel proxyProvideViewModel(App app, SettingsStore settings) {
    return new StyleViewModel(app, settings);
  }
}
