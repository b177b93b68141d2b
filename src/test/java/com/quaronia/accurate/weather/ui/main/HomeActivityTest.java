package com.quaronia.accurate.weather.ui.main;

import android.app.Application;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.StandInWeather;
import com.quaronia.accurate.weather.prefs.WeatherPrefs;
import com.quaronia.accurate.weather.rx.RxBus;
import com.quaronia.accurate.weather.rx.event.RxEvent;
import com.quaronia.accurate.weather.settings.SettingsStore;
import com.quaronia.accurate.weather.ui.cityselect.CitySearchActivity;
import com.quaronia.accurate.weather.ui.daily.DailyDetailActivity;
import com.quaronia.accurate.weather.ui.daily.DailyForecastActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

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

    /** The screens a test started; they end with it, so none feeds WeatherPrefs in later tests. */
    private static final List<ActivityController<HomeActivity>> started = new ArrayList<>();

    @Rule
    public final StandInWeather standIn = new StandInWeather();

    @After
    public void tearDown() {
        for (ActivityController<HomeActivity> run : started) {
            run.pause().stop().destroy();
        }
        started.clear();
    }

    /**
     * Starts HomeActivity from the launcher. WorkManager, which its provider makes as the process
     * starts, is made first for this test's App; its work is queued, not run.
     */
    private static HomeActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        StandInWeather.startWorkManager(command -> { });
        started.add(Robolectric.buildActivity(HomeActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup());
        return started.get(started.size() - 1).get();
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

    /** Starts the app once more and gives the kind of what shows on top once the splash is gone. */
    private static Class<?> startupTip() {
        // The widget tip's video: the host's media player is told it is one.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        HomeActivity activity = launch();
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1).getClass();
    }

    /**
     * The located city's page, its view made anew, asks again as in a new run of the app (it asks
     * once a run); the dialog's button (0 yes, 1 no) is pressed.
     */
    private static Fragment answer(WeatherFragment page, int button) throws Exception {
        Field shown = WeatherFragment.class.getDeclaredField("locationConfirmShown");
        shown.setAccessible(true);
        shown.set(null, false);
        page.requireFragmentManager().beginTransaction().detach(page).commitNow();
        page.requireFragmentManager().beginTransaction().attach(page).commitNow();
        settle(100);
        Fragment dialog = page.requireFragmentManager().findFragmentByTag("");
        ((ViewGroup) ((ViewGroup) dialog.getView()).getChildAt(2)).getChildAt(button).performClick();
        settle(100);
        return dialog;
    }

    @Test
    public void locatedCityIsConfirmedOrSearchedFor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SettingsStore.setAutoLocationKey(app, LONDON);
        HomeActivity activity = launch();
        settle(3000);
        assertFalse(answer(cityPage(activity), 0).isAdded());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(answer(cityPage(activity), 1).isAdded());
        assertEquals(CitySearchActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void launchCountBringsRateWidgetAndUpgradeTipsInTurn() {
        Application app = RuntimeEnvironment.getApplication();
        // A chosen city and a network: the rate tip may come. Launches 1 to 4:
        SettingsStore.getInstance().setCityKey(LONDON);
        assertEquals(MainFragment.class, startupTip());
        assertEquals(FiveRateTipDialogFragment.class, startupTip());
        assertEquals(WidgetTipDialogFragment.class, startupTip());
        assertEquals(UpgradeInfoDialog.class, startupTip());
        assertTrue(SettingsStore.PromoPrefs.isShown(app));
        // The rate tip comes again every tenth launch until the user has rated.
        while (SettingsStore.LaunchCounter.getCount(app) < 9) {
            SettingsStore.LaunchCounter.increase(app);
        }
        assertEquals(FiveRateTipDialogFragment.class, startupTip());
        SettingsStore.RatePrefs.markRated(app);
        while (SettingsStore.LaunchCounter.getCount(app) < 19) {
            SettingsStore.LaunchCounter.increase(app);
        }
        assertEquals(MainFragment.class, startupTip());
    }

    @Test
    public void dailyCardOpensTheTappedDayAndTheFullForecast() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SettingsStore.setAutoLocationKey(app, LONDON);
        HomeActivity activity = launch();
        settle(3000);
        WeatherFragment page = cityPage(activity);

        RecyclerView days = cardView(page, 3, R.id.rv_daily);
        days.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(DailyDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("index", -1));

        HomeActivityTest.<View>cardView(page, 3, R.id.tv_more).performClick();
        assertEquals(DailyForecastActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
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
