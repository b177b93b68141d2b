/*
 * Implements Dagger's Factory for WeatherRepository and holds providers for the DAO and the API.
 * get() and provideInstance read both providers and build a new repository on each call. create
 * wraps the providers, and newInstance takes ready values. Being in the same package lets it call
 * the constructor, which is package-private.
 */
package com.quaronia.accurate.weather.repository;

import com.quaronia.accurate.weather.db.WeatherDao;
import com.wm.weather.accuapi.AccuWeatherApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeatherRepositoryFactory implements Factory<WeatherRepository> {
    private final Provider<WeatherDao> daoProvider;

    private final Provider<AccuWeatherApi> apiProvider;

    public WeatherRepositoryFactory(Provider<WeatherDao> daoProvider, Provider<AccuWeatherApi> apiProvider) {
        this.daoProvider = daoProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public WeatherRepository get() {
        return provideInstance(daoProvider, apiProvider);
    }

    public static WeatherRepository provideInstance(Provider<WeatherDao> daoProvider, Provider<AccuWeatherApi> apiProvider) {
        // The DAO is read first, then the API, to match the order of the constructor's parameters.
        return new WeatherRepository(daoProvider.get(), apiProvider.get());
    }

    public static WeatherRepositoryFactory create(Provider<WeatherDao> daoProvider, Provider<AccuWeatherApi> apiProvider) {
        return new WeatherRepositoryFactory(daoProvider, apiProvider);
    }

    public static WeatherRepository newInstance(WeatherDao dao, AccuWeatherApi api) {
        return new WeatherRepository(dao, api);
    }
}
