/*
 * Fills the viewModelFactory field of a WidgetStyleFragment. injectMembers takes a
 * ViewModelProvider.Factory from the provider on every call and passes it to the static
 * injectViewModelFactory, which assigns the field directly. That field must therefore stay visible
 * to this package.
 */
package com.quaronia.accurate.weather.ui.style;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WidgetStyleFragmentInjector implements MembersInjector<WidgetStyleFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public WidgetStyleFragmentInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WidgetStyleFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new WidgetStyleFragmentInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WidgetStyleFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      WidgetStyleFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
