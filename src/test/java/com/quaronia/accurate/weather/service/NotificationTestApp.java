package com.quaronia.accurate.weather.service;

import android.arch.persistence.room.Room;

import com.accurate.live.weather.forecast.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.db.WeatherDb;
import com.quaronia.accurate.weather.network.AppInterceptor;
import com.quaronia.accurate.weather.network.SettingsRepositoryModule;
import com.quaronia.accurate.weather.network.adapter.RxCallAdapters;
import com.quaronia.accurate.weather.prefs.WeatherPrefs;
import com.quaronia.accurate.weather.repository.RemoteConfigManager;
import com.quaronia.accurate.weather.repository.RemoteConfigManagerFactory;
import com.quaronia.accurate.weather.repository.WeatherRepository;
import com.quaronia.accurate.weather.repository.WeatherRepositoryFactory;
import com.quaronia.accurate.weather.settings.SettingsStore;
import com.wm.weather.accuapi.AccuWeatherApi;

import java.io.File;
import java.lang.reflect.Field;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import standin.weather.WeatherService;

/**
 * The app, with a SettingsStore of its own; and a helper that puts a city's weather from the
 * stand-in weather service into WeatherPrefs, as the home screen does.
 */
public class NotificationTestApp extends App {

    /**
     * The store of an earlier test's App is dropped before the app's component takes one.
     */
    @Override
    public void onCreate() {
        dropSettingsStore();
        super.onCreate();
    }

    /**
     * SettingsStore keeps the store of the first App it was asked in, and each test has a new App:
     * dropped, the next test's App gets a store of its own.
     */
    public static void dropSettingsStore() {
        try {
            Field instance = SettingsStore.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Loads the city's location, current condition, hourly and daily forecast through
     * WeatherRepository and sets them into WeatherPrefs.
     */
    public static void showWeatherOf(String key) throws Exception {
        WeatherService service = new WeatherService(new File("stubs/weather-data"));
        WeatherDb db = Room.inMemoryDatabaseBuilder(getInstance(), WeatherDb.class).build();
        try {
            WeatherRepository repository = WeatherRepositoryFactory.newInstance(db.weatherDao(),
                    buildApi("http://127.0.0.1:" + service.start(0) + "/"));
            WeatherPrefs prefs = WeatherPrefs.getInstance();
            prefs.locationLiveData().setValue(last(repository.getLocationByKey(key)));
            prefs.currentConditionLiveData().setValue(last(repository.getCurrentConditions(key, true, true, false)));
            prefs.hourlyForecastLiveData().setValue(last(repository.getHourlyForecast(24, key, true, true, false)));
            prefs.dailyForecastLiveData().setValue(last(repository.getDailyForecast(10, key, true, true, false)));
        } finally {
            service.stop();
            db.close();
        }
    }

    private static AccuWeatherApi buildApi(String baseUrl) {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setDefaults(R.xml.remote_config_defaults);
        RemoteConfigManager configManager = RemoteConfigManagerFactory.newInstance(remoteConfig);
        AppInterceptor interceptor = SettingsRepositoryModule.provideAppInterceptor(() -> configManager).get();
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();
        return new Retrofit.Builder().client(client).baseUrl(baseUrl)
                .addCallAdapterFactory(RxCallAdapters.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(AccuWeatherApi.class);
    }

    private static <T> T last(Observable<T> source) {
        return source.subscribeOn(Schedulers.io()).blockingLast();
    }
}
