package com.quaronia.accurate.weather.ui.setting;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Room;
import android.os.Looper;

import com.accurate.live.weather.forecast.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.quaronia.accurate.weather.db.WeatherDb;
import com.quaronia.accurate.weather.network.SettingsRepositoryModule;
import com.quaronia.accurate.weather.network.adapter.RxCallAdapters;
import com.quaronia.accurate.weather.repository.LocationRepository;
import com.quaronia.accurate.weather.repository.LocationRepositoryFactory;
import com.quaronia.accurate.weather.repository.RemoteConfigManager;
import com.quaronia.accurate.weather.repository.RemoteConfigManagerFactory;
import com.quaronia.accurate.weather.repository.WeatherRepository;
import com.quaronia.accurate.weather.repository.WeatherRepositoryFactory;
import com.quaronia.accurate.weather.settings.SettingsStore;
import com.wm.weather.accuapi.AccuWeatherApi;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import standin.weather.WeatherService;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The stand-in weather service started in-process for the app's graph, the real repositories over
 * it (built as AppModule builds them) for view models made by hand, and WorkManager on a fresh
 * database.
 */
public class StandInRepositories {

    public final WeatherService service;
    public final WeatherDb db;
    public final WeatherRepository weatherRepository;
    public final LocationRepository locationRepository;

    public StandInRepositories() throws Exception {
        // Robolectric starts no content provider: WorkManager gets the instance its initializer
        // would make; work is queued, never run.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(RuntimeEnvironment.getApplication(),
                new Configuration.Builder().setExecutor(command -> { }).build(), new WorkManagerTaskExecutor(), true));
        service = new WeatherService(new File("stubs/weather-data"));
        int port = service.start(0);
        // The app's own graph talks to the stand-in too.
        System.setProperty("weather.api.url", "http://127.0.0.1:" + port + "/");
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setDefaults(R.xml.remote_config_defaults);
        RemoteConfigManager configManager = RemoteConfigManagerFactory.newInstance(remoteConfig);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(SettingsRepositoryModule.provideAppInterceptor(() -> configManager).get()).build();
        AccuWeatherApi api = new Retrofit.Builder().client(client).baseUrl("http://127.0.0.1:" + port + "/")
                .addCallAdapterFactory(RxCallAdapters.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(AccuWeatherApi.class);
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), WeatherDb.class).build();
        weatherRepository = WeatherRepositoryFactory.newInstance(db.weatherDao(), api);
        locationRepository = LocationRepositoryFactory.newInstance(db.weatherDao(), api);
    }

    /**
     * The settings of this test's application: the store is made anew, as the one of an earlier
     * test keeps that test's preferences.
     */
    public static SettingsStore settings() throws Exception {
        forgetSettings();
        return SettingsStore.getInstance();
    }

    private static void forgetSettings() throws Exception {
        Field instance = SettingsStore.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Leaves no process-wide state to later tests. */
    public void stop() throws Exception {
        System.clearProperty("weather.api.url");
        service.stop();
        db.close();
        WorkManagerImpl.getInstance().getWorkDatabase().close();
        WorkManagerImpl.setDelegate(null);
        forgetSettings();
    }

    /** Lets the repositories' threads and the main looper run until the condition holds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int waited = 0; waited < 5000 && !condition.getAsBoolean(); waited += 20) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The first value the data gets. */
    public static <T> T await(LiveData<T> data) throws InterruptedException {
        data.observeForever(value -> { });
        await(() -> data.getValue() != null);
        return data.getValue();
    }
}
