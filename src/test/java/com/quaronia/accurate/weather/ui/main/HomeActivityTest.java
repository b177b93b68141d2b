package com.quaronia.accurate.weather.ui.main;

import android.app.Application;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.prefs.WeatherPrefs;
import com.quaronia.accurate.weather.rx.RxBus;
import com.quaronia.accurate.weather.rx.event.RxEvent;
import com.quaronia.accurate.weather.settings.SettingsStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import standin.weather.WeatherService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen as the app starts it, against the stand-in weather service: the splash, the
 * located city's page and its cards, the purchase of ad removal, and back.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private static final String LONDON = "1001";

    private WeatherService service;

    @Before
    public void setUp() throws Exception {
        service = new WeatherService(new File("stubs/weather-data"));
        System.setProperty("weather.api.url", "http://127.0.0.1:" + service.start(0) + "/");
    }

    @After
    public void tearDown() throws Exception {
        service.stop();
        System.clearProperty("weather.api.url");
        // The settings store is made once a process; each test has its own App.
        Field store = SettingsStore.class.getDeclaredField("instance");
        store.setAccessible(true);
        store.set(null, null);
        WorkManagerImpl.setDelegate(null);
    }

    /**
     * Starts HomeActivity from the launcher. WorkManager, which its provider makes as the process
     * starts, is made first for this test's App; its work is queued, not run.
     */
    private static HomeActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, new Configuration.Builder().setExecutor(command -> {
        }).build(), new WorkManagerTaskExecutor(), true));
        return Robolectric.buildActivity(HomeActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
    }

    /** Lets the repositories' threads and the main looper run for a while. */
    private static void settle(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        }
    }

    private static WeatherFragment cityPage(HomeActivity activity) {
        MainFragment main = (MainFragment) activity.getSupportFragmentManager().findFragmentByTag("MainFragment");
        for (Fragment f : main.getChildFragmentManager().getFragments()) {
            if (f instanceof WeatherFragment) {
                return (WeatherFragment) f;
            }
        }
        throw new AssertionError("no city page");
    }

    /** A view of the card at a position of the page's list, scrolled into sight. */
    private static <V extends View> V cardView(WeatherFragment page, int position, int viewId) throws Exception {
        RecyclerView list = (RecyclerView) page.getView();
        list.scrollToPosition(position);
        settle(100);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
    }

    @Test
    public void cityPageShowsTheServiceWeatherOnItsCards() throws Exception {
        SettingsStore.setAutoLocationKey(RuntimeEnvironment.getApplication(), LONDON);
        HomeActivity activity = launch();
        settle(3000);

        WeatherFragment page = cityPage(activity);
        WeatherViewModel viewModel = ViewModelProviders.of(page).get(WeatherViewModel.class);
        assertEquals("London", viewModel.getLocation().getValue().getLocalizedName());
        assertEquals(11.2f, viewModel.getCurrentCondition().getValue().data.getTempC(), 0.001f);
        assertEquals(24, viewModel.getHourlyForecast().getValue().data.size());
        assertEquals(10, viewModel.getDailyForecast().getValue().data.dailyForecasts.size());

        assertEquals("11°", HomeActivityTest.<TextView>cardView(page, 0, R.id.tv_temp).getText().toString());
        assertEquals("Wind warning: gusts up to 70 km/h", HomeActivityTest.<TextView>cardView(page, 0, R.id.tv_alert).getText().toString());
        assertEquals(24, HomeActivityTest.<RecyclerView>cardView(page, 1, R.id.rv_hourly).getAdapter().getItemCount());
        assertEquals(7, HomeActivityTest.<RecyclerView>cardView(page, 3, R.id.rv_daily).getAdapter().getItemCount());
        assertEquals(viewModel.getDailyForecast().getValue().data.dailyForecasts.get(0).getAirAndPollen().size(),
                HomeActivityTest.<RecyclerView>cardView(page, 12, R.id.list).getAdapter().getItemCount());
        // Air quality 65 of a scale of 500 fills 13% of the bar.
        ProgressBar aqiBar = cardView(page, 11, R.id.progress_aqi);
        settle(2500);
        assertEquals(13, aqiBar.getProgress());
        // The city on show feeds the app-wide holder.
        assertEquals(LONDON, WeatherPrefs.getInstance().locationLiveData().getValue().getKey());
    }

    @Test
    public void refusedCityKeyShowsNoCardData() throws Exception {
        SettingsStore.setAutoLocationKey(RuntimeEnvironment.getApplication(), "9999");
        HomeActivity activity = launch();
        settle(3000);

        WeatherFragment page = cityPage(activity);
        WeatherViewModel viewModel = ViewModelProviders.of(page).get(WeatherViewModel.class);
        assertNull(viewModel.getLocation().getValue());
        assertNull(viewModel.getCurrentCondition().getValue());
        assertEquals("", HomeActivityTest.<TextView>cardView(page, 0, R.id.tv_temp).getText().toString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void removeAdsFlowEndsUnpaid() throws Exception {
        // A paid mode left from before is checked against the store's purchases at start.
        SettingsStore.getInstance().setStyleMode(1);
        HomeActivity activity = launch();
        settle(500);
        assertFalse(SettingsStore.isPremium(activity));

        // Closing an ad card starts the purchase, which the stand-in store cannot complete.
        RxBus.getInstance().post(new RxEvent(0));
        settle(500);
        assertFalse(SettingsStore.isPremium(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backWaitsForSplashThenOffersRatingThenExitsOnSecondPress() throws Exception {
        SettingsStore.setAutoLocationKey(RuntimeEnvironment.getApplication(), LONDON);
        HomeActivity activity = launch();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        settle(3000);
        activity.onBackPressed();
        settle(100);
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        assertTrue(fragments.get(fragments.size() - 1) instanceof FiveRateTipDialogFragment);
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
