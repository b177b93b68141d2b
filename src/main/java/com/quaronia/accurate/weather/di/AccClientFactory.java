/*
 * Supplies Dagger with an OkHttpClient built by AppModule.provideAccClient from a base
 * OkHttpClient and an AppInterceptor. get() hands off to the static provideInstance, which reads
 * both dependencies from their providers and passes them to proxyAccClient. proxyAccClient calls
 * the module method and refuses a null result. The static create builds the factory from the same
 * three inputs as the constructor.
 */
package com.quaronia.accurate.weather.di;

import com.quaronia.accurate.weather.network.AppInterceptor;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class AccClientFactory implements Factory<OkHttpClient> {
    private final AppModule module;

    private final Provider<OkHttpClient> baseClientProvider;

    private final Provider<AppInterceptor> appInterceptorProvider;

    public AccClientFactory(
            AppModule module,
            Provider<OkHttpClient> baseClientProvider,
            Provider<AppInterceptor> appInterceptorProvider) {
        this.module = module;
        this.baseClientProvider = baseClientProvider;
        this.appInterceptorProvider = appInterceptorProvider;
    }

    @Override
    public OkHttpClient get() {
        return provideInstance(module, baseClientProvider, appInterceptorProvider);
    }

    public static OkHttpClient provideInstance(
            AppModule module,
            Provider<OkHttpClient> baseClientProvider,
            Provider<AppInterceptor> appInterceptorProvider) {
        // The base client is requested before the interceptor, and both providers are called on
        // every get(). Whether the same instances come back each time depends on how those
        // providers are scoped.
        return proxyAccClient(
                module, baseClientProvider.get(), appInterceptorProvider.get());
    }

    public static AccClientFactory create(
            AppModule module,
            Provider<OkHttpClient> baseClientProvider,
            Provider<AppInterceptor> appInterceptorProvider) {
        return new AccClientFactory(module, baseClientProvider, appInterceptorProvider);
    }

    public static OkHttpClient proxyAccClient(
            AppModule instance, OkHttpClient base, AppInterceptor interceptor) {
        // checkNotNull throws a NullPointerException carrying this message if provideAccClient
        // returns null, so a caller never receives a null client.
        return Preconditions.checkNotNull(
                instance.provideAccClient(base, interceptor),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
