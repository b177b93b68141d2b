/*
 * Supplies Dagger with the base OkHttpClient from AppModule.provideBaseClient. It needs no other
 * dependency. get() passes through provideInstance to proxyBaseClient, which calls the module.
 */
package com.quaronia.accurate.weather.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class BaseClientFactory implements Factory<OkHttpClient> {
    private final AppModule module;

    public BaseClientFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public OkHttpClient get() {
        return provideInstance(module);
    }

    public static OkHttpClient provideInstance(AppModule module) {
        return proxyBaseClient(module);
    }

    public static BaseClientFactory create(AppModule module) {
        return new BaseClientFactory(module);
    }

    public static OkHttpClient proxyBaseClient(AppModule instance) {
        // A null client from the module throws a NullPointerException with this message instead of
        // being returned.
        return Preconditions.checkNotNull(
                instance.provideBaseClient(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
