/*
 * Sets the fragmentInjector field of a ThemeStyleActivity. injectMembers takes a
 * DispatchingAndroidInjector for support fragments from its provider on each call and hands it to
 * the static injectFragmentInjector, which assigns the field.
 */
package com.quaronia.accurate.weather.ui.style;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ThemeStyleActivityInjector implements MembersInjector<ThemeStyleActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public ThemeStyleActivityInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<ThemeStyleActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new ThemeStyleActivityInjector(fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(ThemeStyleActivity instance) {
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  public static void injectFragmentInjector(
      ThemeStyleActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    // Direct assignment means fragmentInjector must stay visible to this package.
    instance.fragmentInjector = fragmentInjector;
  }
}
