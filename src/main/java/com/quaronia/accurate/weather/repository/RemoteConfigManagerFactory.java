package com.quaronia.accurate.weather.repository;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new RemoteConfigManager from the provider's current FirebaseRemoteConfig.
 */
public final class RemoteConfigManagerFactory implements Factory<RemoteConfigManager> {
    private final Provider<FirebaseRemoteConfig> provider;

    public RemoteConfigManagerFactory(Provider<FirebaseRemoteConfig> provider) {
        this.provider = provider;
    }

    @Override
    public RemoteConfigManager get() {
        return provideInstance(provider);
    }

    public static RemoteConfigManager provideInstance(Provider<FirebaseRemoteConfig> provider) {
        return new RemoteConfigManager(provider.get());
    }

    public static RemoteConfigManagerFactory create(Provider<FirebaseRemoteConfig> provider) {
        return new RemoteConfigManagerFactory(provider);
    }

    public static RemoteConfigManager newInstance(FirebaseRemoteConfig provider) {
        return new RemoteConfigManager(provider);
    }
}
