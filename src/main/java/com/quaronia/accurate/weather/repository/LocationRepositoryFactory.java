/*
 * Implements Dagger's Factory for LocationRepository. It holds providers for the DAO and the API.
 * get() and provideInstance read both providers and build a new repository on every call. create
 * wraps two providers in a factory, and newInstance builds a repository from values already in
 * hand.
 */
package com.quaronia.accurate.weather.repository;

import com.quaronia.accurate.weather.db.WeatherDao;
import com.wm.weather.accuapi.AccuWeatherApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationRepositoryFactory implements Factory<LocationRepository> {
    private final Provider<WeatherDao> daoProvider;

    private final Provider<AccuWeatherApi> apiProvider;

    public LocationRepositoryFactory(Provider<WeatherDao> daoProvider, Provider<AccuWeatherApi> apiProvider) {
        this.daoProvider = daoProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public LocationRepository get() {
        return provideInstance(daoProvider, apiProvider);
    }

    public static LocationRepository provideInstance(Provider<WeatherDao> daoProvider, Provider<AccuWeatherApi> apiProvider) {
        // The providers are read DAO first, then API, to match the order of the constructor's
        // parameters.
        return new LocationRepository(daoProvider.get(), apiProvider.get());
    }

    public static LocationRepositoryFactory create(Provider<WeatherDao> daoProvider, Provider<AccuWeatherApi> apiProvider) {
        return new LocationRepositoryFactory(daoProvider, apiProvider);
    }

    public static LocationRepository newInstance(WeatherDao dao, AccuWeatherApi api) {
        return new LocationRepository(dao, api);
    }
}
