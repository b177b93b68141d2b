package com.quaronia.accurate.weather.ui.setting;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Room;
import android.os.Looper;

import com.quaronia.accurate.weather.StandInWeather;
import com.quaronia.accurate.weather.db.WeatherDb;
import com.quaronia.accurate.weather.repository.LocationRepository;
import com.quaronia.accurate.weather.repository.LocationRepositoryFactory;
import com.quaronia.accurate.weather.repository.WeatherRepository;
import com.quaronia.accurate.weather.repository.WeatherRepositoryFactory;
import com.quaronia.accurate.weather.settings.SettingsStore;
import com.wm.weather.accuapi.AccuWeatherApi;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import androidx.work.impl.WorkManagerImpl;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The stand-in weather service started in-process for the app's graph, the real repositories over
 * it (built as AppModule builds them) for view models made by hand, and WorkManager on a fresh
 * database.
 */
public class StandInRepositories extends StandInWeather {

    public final WeatherDb db;
    public final WeatherRepository weatherRepository;
    public final LocationRepository locationRepository;

    public StandInRepositories() throws Exception {
        // Work is queued, never run.
        startWorkManager(command -> { });
        // The app's own graph talks to the stand-in too.
        start();
        AccuWeatherApi api = api(url);
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), WeatherDb.class).build();
        weatherRepository = WeatherRepositoryFactory.newInstance(db.weatherDao(), api);
        locationRepository = LocationRepositoryFactory.newInstance(db.weatherDao(), api);
    }

    /**
     * The settings of this test's application: the store is made anew, as the one of an earlier
     * test keeps that test's preferences.
     */
    public static SettingsStore settings() throws Exception {
        dropSettings();
        return SettingsStore.getInstance();
    }

    /** Leaves no process-wide state to later tests. */
    public void stop() {
        db.close();
        WorkManagerImpl.getInstance().getWorkDatabase().close();
        after();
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
