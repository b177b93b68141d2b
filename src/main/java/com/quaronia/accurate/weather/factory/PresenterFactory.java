/*
 * Builds a ViewModelFactoryImpl from a ViewModelComponent in the shape of a Dagger factory. get()
 * delegates to createPresenter, which calls provider.get() through newInstance on every call.
 * fromComponent skips the provider when a component is already at hand.
 */
package com.quaronia.accurate.weather.factory;

import com.quaronia.accurate.weather.di.ViewModelComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterFactory implements Factory {
  private final Provider<ViewModelComponent> provider;

  public PresenterFactory(Provider<ViewModelComponent> provider) {
    this.provider = provider;
  }

  /**
   * Returns the raw Object because Factory is implemented without a type argument.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  public ViewModelFactoryImpl createPresenter() {
    return newInstance(provider);
  }

  public static ViewModelFactoryImpl newInstance(Provider<ViewModelComponent> provider) {
    return new ViewModelFactoryImpl(provider.get());
  }

  public static PresenterFactory create(Provider<ViewModelComponent> provider) {
    return new PresenterFactory(provider);
  }

  public static ViewModelFactoryImpl fromComponent(ViewModelComponent component) {
    return new ViewModelFactoryImpl(component);
  }
}
