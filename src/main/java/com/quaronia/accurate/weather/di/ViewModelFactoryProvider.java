/*
 * Supplies Dagger with the ViewModelProvider.Factory that AppModule.provideViewModelFactory builds
 * from a ViewModelComponent.Builder. get() goes through provideInstance, which takes a Builder
 * from its provider on every call. proxyViewModelFactory then hands that Builder to the module and
 * rejects a null result.
 */
package com.quaronia.accurate.weather.di;

import android.arch.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelFactoryProvider implements Factory<ViewModelProvider.Factory> {
  private final AppModule module;

  private final Provider<ViewModelComponent.Builder> builderProvider;

  public ViewModelFactoryProvider(
      AppModule module, Provider<ViewModelComponent.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, builderProvider);
  }

  public static ViewModelProvider.Factory provideInstance(
      AppModule module, Provider<ViewModelComponent.Builder> builderProvider) {
    // The Builder is obtained before the module runs and passed in whole, so the module decides
    // how and when the builder is used.
    return proxyViewModelFactory(module, builderProvider.get());
  }

  public static ViewModelFactoryProvider create(
      AppModule module, Provider<ViewModelComponent.Builder> builderProvider) {
    return new ViewModelFactoryProvider(module, builderProvider);
  }

  public static ViewModelProvider.Factory proxyViewModelFactory(
      AppModule instance, ViewModelComponent.Builder viewModelComponentBuilder) {
    // If the module returns null, a NullPointerException with this message is thrown.
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(viewModelComponentBuilder),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
