/*
 * Sets MainFragment's viewModelFactory field as a Dagger MembersInjector. injectMembers asks the
 * stored Provider for a factory on every call and passes it to the static setter, which assigns
 * the field directly, so that field must be visible within this package.
 */
package com.quaronia.accurate.weather.ui.main;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainFragmentMembersInjector implements MembersInjector<MainFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MainFragmentMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MainFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MainFragmentMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(MainFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
