/*
 * Sets an AlertActivity's injected field from a provider, either per call through injectMembers or
 * directly through the static method. The field is package-private, so this class sits in the same
 * package to write it.
 */
package com.quaronia.accurate.weather.ui.alert;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Sets the fragmentInjector field of an AlertActivity.
 */
public final class AlertActivityInjector implements MembersInjector<AlertActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public AlertActivityInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<AlertActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new AlertActivityInjector(fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(AlertActivity instance) {
    // The provider is asked again on every injection, so it decides whether activities share one
    // injector.
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  public static void injectFragmentInjector(
      AlertActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
