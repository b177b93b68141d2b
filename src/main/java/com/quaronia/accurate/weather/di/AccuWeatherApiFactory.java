/*
 * Supplies Dagger with an AccuWeatherApi by handing an OkHttpClient to
 * AppModule.provideAccuWeatherApi. get() passes through provideInstance, which pulls the client
 * from its provider on every call. proxyAccuWeatherApi then calls the module and rejects a null
 * result.
 */
package com.quaronia.accurate.weather.di;

import com.wm.weather.accuapi.AccuWeatherApi;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class AccuWeatherApiFactory implements Factory<AccuWeatherApi> {
    private final AppModule module;

    private final Provider<OkHttpClient> okHttpClientProvider;

    public AccuWeatherApiFactory(AppModule module, Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public AccuWeatherApi get() {
        return provideInstance(module, okHttpClientProvider);
    }

    public static AccuWeatherApi provideInstance(AppModule module, Provider<OkHttpClient> okHttpClientProvider) {
        // The OkHttpClient provider is read again on each call, so this factory never keeps a
        // reference to a client between calls.
        return proxyAccuWeatherApi(module, okHttpClientProvider.get());
    }

    public static AccuWeatherApiFactory create(AppModule module, Provider<OkHttpClient> okHttpClientProvider) {
        return new AccuWeatherApiFactory(module, okHttpClientProvider);
    }

    public static AccuWeatherApi proxyAccuWeatherApi(AppModule instance, OkHttpClient okHttpClient) {
        // A null return from the module method becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(
                instance.provideAccuWeatherApi(okHttpClient),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
