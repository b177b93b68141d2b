package com.quaronia.accurate.weather;

import com.accurate.live.weather.forecast.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.quaronia.accurate.weather.network.SettingsRepositoryModule;
import com.quaronia.accurate.weather.network.adapter.RxCallAdapters;
import com.quaronia.accurate.weather.repository.RemoteConfigManager;
import com.quaronia.accurate.weather.repository.RemoteConfigManagerFactory;
import com.quaronia.accurate.weather.settings.SettingsStore;
import com.wm.weather.accuapi.AccuWeatherApi;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.Executor;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import standin.weather.WeatherService;

/**
 * The weather stand-in serving stubs/weather-data on a free port for a test, named to the app's
 * graph by weather.api.url. After the test it stops, and the SettingsStore and WorkManager of the
 * test's App go with it: both are kept once a process, and each test has a new App.
 */
public class StandInWeather extends ExternalResource {

    public WeatherService service;

    /** The stand-in's address. */
    public String url;

    /** Starts the stand-in and names it in weather.api.url. */
    public void start() throws IOException {
        service = new WeatherService(new File("stubs/weather-data"));
        url = "http://127.0.0.1:" + service.start(0) + "/";
        System.setProperty("weather.api.url", url);
    }

    public void stopService() {
        service.stop();
        System.clearProperty("weather.api.url");
    }

    @Override
    public void before() throws IOException {
        start();
    }

    @Override
    public void after() {
        stopService();
        dropSettings();
        WorkManagerImpl.setDelegate(null);
    }

    /** Drops the SettingsStore: the next one is made for the App then running. */
    public static void dropSettings() {
        try {
            Field instance = SettingsStore.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * WorkManager as its provider makes it when the process starts (Robolectric starts no
     * provider), on a fresh database, its work run on the given executor.
     */
    public static void startWorkManager(Executor executor) {
        WorkManagerImpl.setDelegate(new WorkManagerImpl(RuntimeEnvironment.getApplication(),
                new Configuration.Builder().setExecutor(executor).build(), new WorkManagerTaskExecutor(), true));
    }

    /** The weather API at the address, with remote config's defaults and AppInterceptor as the app has them. */
    public static AccuWeatherApi api(String baseUrl) {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setDefaults(R.xml.remote_config_defaults);
        RemoteConfigManager configManager = RemoteConfigManagerFactory.newInstance(remoteConfig);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(SettingsRepositoryModule.provideAppInterceptor(() -> configManager).get()).build();
        return new Retrofit.Builder().client(client).baseUrl(baseUrl)
                .addCallAdapterFactory(RxCallAdapters.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(AccuWeatherApi.class);
    }
}
