/*
 * Supplies Dagger with a Context by passing the App instance to AppModule.provideContext. get()
 * goes through provideInstance, which reads the App from its provider on every call. proxyContext
 * then calls the module and rejects a null result.
 */
package com.quaronia.accurate.weather.di;

import android.content.Context;

import com.quaronia.accurate.weather.App;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {

  private final AppModule module;

  private final Provider<App> appProvider;

  public ContextFactory(AppModule module, Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    return provideInstance(module, appProvider);
  }

  public static Context provideInstance(AppModule module, Provider<App> appProvider) {
    // The App is fetched from the provider before the module method runs, so that provider must be
    // able to supply it whenever a Context is requested.
    return proxyContext(module, appProvider.get());
  }

  public static ContextFactory create(AppModule module, Provider<App> appProvider) {
    return new ContextFactory(module, appProvider);
  }

  public static Context proxyContext(AppModule instance, App app) {
    // If provideContext returns null, a NullPointerException with this message is thrown.
    return Preconditions.checkNotNull(
        instance.provideContext(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
