/*
 * Supplies Dagger with a FirebaseRemoteConfig from AppModule.provideRemoteConfig, with no other
 * dependency. get() passes through provideInstance to proxyRemoteConfig, which calls the module
 * and rejects a null result.
 */
package com.quaronia.accurate.weather.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  private final AppModule module;

  public RemoteConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseRemoteConfig get() {
    return provideInstance(module);
  }

  public static FirebaseRemoteConfig provideInstance(AppModule module) {
    return proxyRemoteConfig(module);
  }

  public static RemoteConfigFactory create(AppModule module) {
    return new RemoteConfigFactory(module);
  }

  public static FirebaseRemoteConfig proxyRemoteConfig(AppModule instance) {
    // A null return becomes a NullPointerException with this message, so callers can rely on a
    // non-null config.
    return Preconditions.checkNotNull(
        instance.provideRemoteConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
