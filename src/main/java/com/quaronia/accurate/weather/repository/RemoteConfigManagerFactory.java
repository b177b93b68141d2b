/*
 * Implements Dagger's Factory for RemoteConfigManager and holds one provider for
 * FirebaseRemoteConfig. get() and provideInstance build a new manager from the provider on each
 * call. create wraps a provider, and newInstance takes a config object directly. Being in the same
 * package lets it call the constructor, which is package-private.
 */
package com.quaronia.accurate.weather.repository;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteConfigManagerFactory implements Factory<RemoteConfigManager> {
    private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

    public RemoteConfigManagerFactory(Provider<FirebaseRemoteConfig> remoteConfigProvider) {
        this.remoteConfigProvider = remoteConfigProvider;
    }

    @Override
    public RemoteConfigManager get() {
        return provideInstance(remoteConfigProvider);
    }

    public static RemoteConfigManager provideInstance(Provider<FirebaseRemoteConfig> remoteConfigProvider) {
        return new RemoteConfigManager(remoteConfigProvider.get());
    }

    public static RemoteConfigManagerFactory create(Provider<FirebaseRemoteConfig> remoteConfigProvider) {
        return new RemoteConfigManagerFactory(remoteConfigProvider);
    }

    public static RemoteConfigManager newInstance(FirebaseRemoteConfig remoteConfig) {
        return new RemoteConfigManager(remoteConfig);
    }
}
