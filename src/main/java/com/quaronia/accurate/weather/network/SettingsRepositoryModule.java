/*
 * provideAppInterceptor wraps a RemoteConfigManager provider in a Dagger factory. get() resolves
 * that provider and passes the result to AppInterceptor's package-private constructor, which it
 * can reach because both classes share the network package.
 */
package com.quaronia.accurate.weather.network;

import com.quaronia.accurate.weather.repository.RemoteConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new AppInterceptor from the provider's current RemoteConfigManager.
 */
public final class SettingsRepositoryModule implements Factory<AppInterceptor> {
    private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

    public SettingsRepositoryModule(Provider<RemoteConfigManager> remoteConfigManagerProvider) {
        this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    }

    @Override
    public AppInterceptor get() {
        // The provider is asked on every call, so a scoped provider gives the same
        // RemoteConfigManager each time and an unscoped one gives a new one.
        return new AppInterceptor(remoteConfigManagerProvider.get());
    }

    public static SettingsRepositoryModule provideAppInterceptor(Provider<RemoteConfigManager> remoteConfigManagerProvider) {
        return new SettingsRepositoryModule(remoteConfigManagerProvider);
    }
}
