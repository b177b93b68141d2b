/*
 * Supplies the app-wide objects of the Dagger graph: two OkHttp clients and the AccuWeather
 * Retrofit service built on them, the Room database and its DAO, several singletons taken from
 * static getInstance() accessors, Firebase Remote Config, Context, and a
 * ViewModelProvider.Factory. Data runs along three chains: base_client to acc_okclient to
 * AccuWeatherApi, App to WeatherDb to WeatherDao, and ViewModelComponent.Builder to the view-model
 * factory. With @Singleton, the component calls each method at most once and reuses the result,
 * unlike the per-call factories.
 */
package com.quaronia.accurate.weather.di;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.persistence.room.Room;
import android.content.Context;
import android.support.annotation.NonNull;

import com.accurate.live.weather.forecast.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.network.AppInterceptor;
import com.quaronia.accurate.weather.db.WeatherDao;
import com.quaronia.accurate.weather.db.WeatherDb;
import com.quaronia.accurate.weather.factory.ViewModelFactoryImpl;
import com.quaronia.accurate.weather.prefs.WeatherPrefs;
import com.quaronia.accurate.weather.settings.SettingsStore;
import com.quaronia.accurate.weather.work.WorkScheduler;
import com.wm.weather.accuapi.AccuWeatherApi;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Declaring ViewModelComponent here makes its Builder injectable, which provideViewModelFactory
 * needs.
 */
@Module(subcomponents = ViewModelComponent.class)
public class AppModule {

    @Provides
    @Singleton
    AccuWeatherApi provideAccuWeatherApi(@Named("acc_okclient") OkHttpClient client) {
        // The base URL comes from the weather.api.url system property, or the AccuWeather default
        // when it is unset. Retrofit rejects a base URL that does not end in a slash, so an
        // overriding value without one fails at build().
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(System.getProperty("weather.api.url", "https://api.accuweather.com/"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(AccuWeatherApi.class);
    }

    @Provides
    @Singleton
    WeatherDb provideWeatherDb(App app) {
        // When no migration matches a schema change, the database is dropped and recreated, and
        // the cached rows are lost.
        return Room.databaseBuilder(app, WeatherDb.class, "NSWeather.db").fallbackToDestructiveMigration().build();
    }

    @Provides
    @Singleton
    SettingsStore provideSettings() {
        return SettingsStore.getInstance();
    }

    @Provides
    @Singleton
    WeatherDao provideWeatherDao(WeatherDb db) {
        // The DAO comes from the scoped database, so it uses that one Room instance.
        return db.weatherDao();
    }

    @Provides
    @Singleton
    ViewModelProvider.Factory provideViewModelFactory(ViewModelComponent.Builder viewModelComponentBuilder) {
        // The view-model component is built once here, and the Singleton scope keeps that single
        // factory.
        return new ViewModelFactoryImpl(viewModelComponentBuilder.build());
    }


    @NonNull
    static OkHttpClient.Builder provideClientWithInterceptor(OkHttpClient client, Interceptor interceptor) {
        // newBuilder() leaves the source client untouched. Only the built copy gets the
        // application interceptor, which runs once per call before retries and redirects.
        return client.newBuilder().addInterceptor(interceptor);
    }

    @Provides
    @Named("base_client")
    @Singleton
    OkHttpClient provideBaseClient() {
        // The name keeps this plain client apart from acc_okclient, since both have the type
        // OkHttpClient.
        return new OkHttpClient.Builder().build();
    }

    /**
     * Built from base_client, so both clients share its connection pool and settings.
     */
    @Provides
    @Named("acc_okclient")
    @Singleton
    OkHttpClient provideAccClient(@Named("base_client") OkHttpClient base, AppInterceptor interceptor) {
        return provideClientWithInterceptor(base, interceptor).build();
    }

    @Provides
    @Singleton
    WeatherPrefs provideWeatherPrefs() {
        return WeatherPrefs.getInstance();
    }

    @Provides
    @Singleton
    WorkScheduler provideWorkScheduler() {
        return WorkScheduler.getInstance();
    }

    @Provides
    @Singleton
    FirebaseRemoteConfig provideRemoteConfig() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // With developer mode off, fetches follow the library's normal caching and throttling.
        FirebaseRemoteConfigSettings remoteConfigSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        remoteConfig.setConfigSettings(remoteConfigSettings);
        // These bundled defaults apply until fetched values are activated.
        remoteConfig.setDefaults(R.xml.remote_config_defaults);
        return remoteConfig;
    }

    @Provides
    @Singleton
    Context provideContext(App app) {
        // A request for a plain Context gets the application instance, never an activity.
        return app;
    }
}
