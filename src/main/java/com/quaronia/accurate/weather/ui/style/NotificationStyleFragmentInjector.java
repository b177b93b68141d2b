/*
 * Fills the viewModelFactory field of a NotificationStytleFragment. create wraps a provider, and
 * each injectMembers call asks that provider for a ViewModelProvider.Factory and passes it to the
 * static injectViewModelFactory, which writes the field.
 */
package com.quaronia.accurate.weather.ui.style;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationStyleFragmentInjector implements MembersInjector<NotificationStytleFragment> {
  /**
   * Queried again on every injectMembers call; whether that gives a new factory each time depends
   * on how the provider is bound.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public NotificationStyleFragmentInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NotificationStytleFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new NotificationStyleFragmentInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NotificationStytleFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      NotificationStytleFragment instance, ViewModelProvider.Factory viewModelFactory) {
    // The field is assigned directly, so viewModelFactory has to stay visible to this package or
    // this line stops compiling.
    instance.viewModelFactory = viewModelFactory;
  }
}
