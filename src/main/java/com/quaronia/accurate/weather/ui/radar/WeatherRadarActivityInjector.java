/*
 * Fills the two injected fields of WeatherRadarActivity. injectMembers fetches one value from each
 * provider and hands it to the static setters, which write the package-private fields directly.
 * create and the constructor only store the providers, and nothing is fetched until injectMembers
 * is called for an activity instance.
 */
package com.quaronia.accurate.weather.ui.radar;

import android.support.v4.app.Fragment;

import com.quaronia.accurate.weather.repository.RemoteConfigManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Sets the fragmentInjector and remoteConfigManager fields of a WeatherRadarActivity.
 */
public final class WeatherRadarActivityInjector implements MembersInjector<WeatherRadarActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  public WeatherRadarActivityInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
  }

  public static MembersInjector<WeatherRadarActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    return new WeatherRadarActivityInjector(fragmentInjectorProvider, remoteConfigManagerProvider);
  }

  @Override
  public void injectMembers(WeatherRadarActivity instance) {
    // Both providers are asked anew for each activity, so each instance gets whatever the
    // providers yield at that moment.
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectRemoteConfigManager(instance, remoteConfigManagerProvider.get());
  }

  public static void injectFragmentInjector(
      WeatherRadarActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    // Writes the field without a check, so a null argument leaves the field null.
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectRemoteConfigManager(
      WeatherRadarActivity instance, RemoteConfigManager remoteConfigManager) {
    instance.remoteConfigManager = remoteConfigManager;
  }
}
