/*
 * A JUnit rule that wraps each test. before() starts the WeatherService on a free port and
 * publishes its address in the weather.api.url property. after() stops it and resets every
 * process-wide object the app keeps between tests. Tests that need WorkManager call
 * startWorkManager, which drops work, or runWork, which runs it on one thread; showWeatherOf or
 * awaitWork then waits for a refresh. Every waiting helper alternates real sleeps with running the
 * Robolectric main looper, because results arrive both on worker threads and as main-thread posts.
 */
package com.quaronia.accurate.weather;

import android.arch.lifecycle.LiveData;
import android.os.Looper;

import com.quaronia.accurate.weather.prefs.WeatherPrefs;
import com.quaronia.accurate.weather.settings.SettingsStore;
import com.quaronia.accurate.weather.work.WorkScheduler;
import com.wm.weather.accuapi.location.LocationModel;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import standin.weather.WeatherService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The weather stand-in serving stubs/weather-data on a free port for a test, named to the app's
 * graph by weather.api.url. After the test it stops, and the SettingsStore, WorkManager and the
 * weather WeatherPrefs held go with it: they are kept once a process, and each test has a new App.
 */
public class StandInWeather extends ExternalResource {

    /**
     * Public so a test can stop it and start the app with no service answering.
     */
    public WeatherService service;

    /** The stand-in's address. */
    public String url;

    /** The thread WorkManager runs work on, when the test runs work. */
    private ExecutorService workers;

    /** Starts the stand-in and names it in weather.api.url. */
    @Override
    public void before() throws IOException {
        service = new WeatherService(new File("stubs/weather-data"));
        // Port 0 lets the service pick; start returns the port it took, which is built into the
        // base URL with a trailing slash.
        url = "http://127.0.0.1:" + service.start(0) + "/";
        System.setProperty("weather.api.url", url);
    }

    @Override
    public void after() {
        service.stop();
        // Cleared so that a later test without this rule does not get a stopped service's address.
        System.clearProperty("weather.api.url");
        // workers is set only by runWork, so tests whose work was dropped skip this wait.
        if (workers != null) {
            // Work still running would feed the next test's WeatherPrefs.
            try {
                // getResult().get() blocks until the cancel is recorded. Only then is the executor
                // shut down, and running work gets up to 15 s to end.
                WorkManager.getInstance().cancelAllWork().getResult().get();
                workers.shutdown();
                workers.awaitTermination(15, TimeUnit.SECONDS);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
        // Settings and the WorkManager delegate are reset only after work has stopped, so no
        // worker still running reads a dropped SettingsStore.
        dropSettings();
        // Removes this test's WorkManager so the next test installs one for its own App.
        WorkManagerImpl.setDelegate(null);
        // A new process holds no weather.
        WeatherPrefs prefs = WeatherPrefs.getInstance();
        prefs.locationLiveData().setValue(null);
        prefs.currentConditionLiveData().setValue(null);
        prefs.hourlyForecastLiveData().setValue(null);
        prefs.dailyForecastLiveData().setValue(null);
        prefs.setCities(null);
    }

    /** Drops the SettingsStore: the next one is made for the App then running. */
    public static void dropSettings() {
        try {
            // Clears the private static field named instance by reflection. If SettingsStore
            // renames that field, the lookup throws and the test fails with an AssertionError.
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
        // Installed through setDelegate, so WorkManager.getInstance() returns this instance until
        // after() clears it.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(RuntimeEnvironment.getApplication(),
                new Configuration.Builder().setExecutor(executor).build(), new WorkManagerTaskExecutor(), true));
    }

    /** WorkManager for this test's App, running its work on a thread that ends with the test. */
    public void runWork() {
        // A single thread runs one worker at a time, in the order the work reaches it.
        workers = Executors.newSingleThreadExecutor();
        startWorkManager(workers);
    }

    /**
     * The city's weather as the app's refresh brings it (WorkManager must run work): the city is
     * chosen, the update WorkScheduler asks for runs to its end and feeds WeatherPrefs and the
     * widgets.
     */
    public static void showWeatherOf(String key) throws Exception {
        // The city key is set before scheduling so that the update reads this city.
        SettingsStore.getInstance().setCityKey(key);
        WorkScheduler.getInstance().scheduleUpdate();
        // Waits for the unique work named update_now, and fails if it ended in any state other
        // than SUCCEEDED.
        assertEquals(WorkInfo.State.SUCCEEDED, awaitWork("update_now").getState());
        LiveData<LocationModel> shown = WeatherPrefs.getInstance().locationLiveData();
        // Success of the work does not mean the LiveData already holds the city, since the value
        // may still be queued on the main looper. await runs the looper until the location's key
        // matches.
        await(() -> shown.getValue() != null && key.equals(shown.getValue().getKey()));
    }

    /** The unique work once it has finished, the main looper running meanwhile. */
    public static WorkInfo awaitWork(String uniqueName) throws Exception {
        // At most 1000 rounds of about 20 ms, roughly 20 s, before failing. Each round blocks on
        // the future and looks only at the first info for the name.
        for (int i = 0; i < 1000; i++) {
            List<WorkInfo> infos = WorkManager.getInstance().getWorkInfosForUniqueWork(uniqueName).get();
            // An empty list means nothing is enqueued under the name yet, so the loop keeps
            // waiting instead of failing.
            if (!infos.isEmpty() && infos.get(0).getState().isFinished()) {
                return infos.get(0);
            }
            // idle() runs only the main-looper tasks due now and does not move the clock, unlike
            // the idleFor calls in await.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        throw new AssertionError(uniqueName + " did not finish");
    }

    /** Lets the app's threads and the main looper run until the condition holds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 250 rounds of 20 ms, about 5 s. The condition is tested before each sleep, so
        // one that already holds costs no wait.
        for (int waited = 0; waited < 5000 && !condition.getAsBoolean(); waited += 20) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        }
        // Tested once more so that a timeout fails here with the condition still false.
        assertTrue(condition.getAsBoolean());
    }

    /** The first value the data gets. */
    public static <T> T await(LiveData<T> data) throws InterruptedException {
        // The empty observer makes the LiveData active so it starts delivering values. It is never
        // removed.
        data.observeForever(value -> { });
        await(() -> data.getValue() != null);
        return data.getValue();
    }
}
