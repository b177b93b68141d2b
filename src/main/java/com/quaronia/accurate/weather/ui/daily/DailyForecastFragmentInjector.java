/*
 * Fills a fragment's view model factory field: injectMembers takes one factory from the provider
 * per call, and the static setter writes it straight into the package-private field.
 */
package com.quaronia.accurate.weather.ui.daily;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the viewModelFactory field of a DailyForecastFragment.
 */
public final class DailyForecastFragmentInjector implements MembersInjector<DailyForecastFragment> {
  /**
   * Asked once for each fragment that is injected.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DailyForecastFragmentInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DailyForecastFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DailyForecastFragmentInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DailyForecastFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      DailyForecastFragment instance, ViewModelProvider.Factory viewModelFactory) {
    // The fragment reads this field in onActivityCreated, so it must be set before then.
    instance.viewModelFactory = viewModelFactory;
  }
}
