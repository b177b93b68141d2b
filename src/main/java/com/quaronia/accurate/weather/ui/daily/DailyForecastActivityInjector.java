/*
 * Fills an activity's fragment injector field from a provider: injectMembers asks the provider
 * once per call and passes the result to the static setter.
 */
package com.quaronia.accurate.weather.ui.daily;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Sets the fragmentInjector field of a DailyForecastActivity.
 */
public final class DailyForecastActivityInjector implements MembersInjector<DailyForecastActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public DailyForecastActivityInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<DailyForecastActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new DailyForecastActivityInjector(fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(DailyForecastActivity instance) {
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  public static void injectFragmentInjector(
      DailyForecastActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    // A plain write to a package-private field, so this class must stay in the activity's package
    // to reach it.
    instance.fragmentInjector = fragmentInjector;
  }
}
