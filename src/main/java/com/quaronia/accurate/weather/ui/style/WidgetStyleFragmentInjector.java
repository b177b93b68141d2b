package com.quaronia.accurate.weather.ui.style;

import android.arch.lifecycle.u;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WidgetStyleFragmentInjector implements MembersInjector<WidgetStyleFragment> {
  private final Provider<u.b_2> viewModelFactoryProvider;

  public WidgetStyleFragmentInjector(Provider<u.b_2> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WidgetStyleFragment> create(
      Provider<u.b_2> viewModelFactoryProvider) {
    return new WidgetStyleFragmentInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WidgetStyleFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      WidgetStyleFragment instance, u.b_2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
