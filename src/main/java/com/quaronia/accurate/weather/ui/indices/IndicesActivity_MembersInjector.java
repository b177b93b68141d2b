/*
 * Dagger members injector for IndicesActivity: create wraps a provider, and each injectMembers
 * call takes a value from it and writes it into the activity's package-private fragmentInjector
 * field through the static injectFragmentInjector helper.
 */
package com.quaronia.accurate.weather.ui.indices;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class IndicesActivity_MembersInjector implements MembersInjector<IndicesActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public IndicesActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<IndicesActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new IndicesActivity_MembersInjector(fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(IndicesActivity instance) {
    // The provider is queried on every call, so whether activities share one dispatcher depends on
    // how that provider is scoped.
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  public static void injectFragmentInjector(
      IndicesActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
