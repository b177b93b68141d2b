/*
 * Starts HomeActivity through AppStartTest.launch, with the StandInWeather rule answering weather
 * requests. settle then lets the splash run out before the tests read the city page, its cards and
 * any dialog placed on top. Each test first primes SettingsStore (an auto-location key, a chosen
 * city, a style mode or the launch counter), because the activity reads these at start. Cards are
 * reached by their position in the page's list through cardView, so positions such as 0 for
 * current weather, 3 for daily and 5 for wind are part of what is checked. closeScreens in
 * tearDown ends the screens each test opened, so the next launch starts fresh.
 */
package com.quaronia.accurate.weather.ui.main;

import android.app.Application;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.AppStartTest;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.quaronia.accurate.weather.AppStartTest.cardView;
import static com.quaronia.accurate.weather.AppStartTest.cityPage;
import static com.quaronia.accurate.weather.AppStartTest.launch;
import static com.quaronia.accurate.weather.AppStartTest.settle;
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

    /**
     * The key used as the located or chosen city; the service answers it as London.
     */
    private static final String LONDON = "1001";

    @Rule
    public final StandInWeather standIn = new StandInWeather();

    @After
    public void tearDown() {
        // Without this, screens from one test would remain when the next test launches.
        AppStartTest.closeScreens();
    }

    /** Starts the app once more and gives the kind of what shows on top once the splash is gone. */
    private static Class<?> startupTip() {
        // The widget tip's video: the host's media player is told it is one.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Every call is a new launch, so the launch counter rises by one per call; the
        // launch-count test counts on that.
        HomeActivity activity = launch();
        // Three seconds on the main looper let the splash end and any startup tip be added.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // The last fragment added is the one on top; it is MainFragment itself when no tip came.
        return fragments.get(fragments.size() - 1).getClass();
    }

    /**
     * The located city's page, its view made anew, asks again as in a new run of the app (it asks
     * once a run); the dialog's button (0 yes, 1 no) is pressed.
     */
    private static Fragment answer(WeatherFragment page, int button) throws Exception {
        // The once-a-run flag is static, so it is written on null; setAccessible lets the test
        // clear it whatever its access.
        Field shown = WeatherFragment.class.getDeclaredField("locationConfirmShown");
        shown.setAccessible(true);
        shown.set(null, false);
        // Detaching and reattaching rebuilds the page's view, where the page asks again; commitNow
        // applies each step at once, so the detach really precedes the attach.
        page.requireFragmentManager().beginTransaction().detach(page).commitNow();
        page.requireFragmentManager().beginTransaction().attach(page).commitNow();
        // The dialog must be added before it is looked up.
        settle((HomeActivity) page.getActivity(), 100);
        Fragment dialog = page.requireFragmentManager().findFragmentByTag("");
        ((ViewGroup) ((ViewGroup) dialog.getView()).getChildAt(2)).getChildAt(button).performClick();
        // Lets the button's effect run (the dismissal and any started activity) before the caller
        // checks it.
        settle((HomeActivity) page.getActivity(), 100);
        return dialog;
    }

    @Test
    public void locatedCityIsConfirmedOrSearchedFor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // An auto-located key, so the page asks to confirm the location.
        SettingsStore.setAutoLocationKey(app, LONDON);
        HomeActivity activity = launch();
        settle(activity, 3000);
        // Yes dismisses the dialog and starts no other screen.
        assertFalse(answer(cityPage(activity), 0).isAdded());
        assertNull(shadowOf(app).getNextStartedActivity());
        // No dismisses it too, and opens the city search.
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
        // After the upgrade tip, the promo is recorded as shown.
        assertTrue(SettingsStore.PromoPrefs.isShown(app));
        // The rate tip comes again every tenth launch until the user has rated.
        while (SettingsStore.LaunchCounter.getCount(app) < 9) {
            // Once the counter is at 9, the next launch is the tenth, which brings the rate tip
            // back.
            SettingsStore.LaunchCounter.increase(app);
        }
        assertEquals(FiveRateTipDialogFragment.class, startupTip());
        // Once rated, the counter is raised to 19 so the next launch is the twentieth; it shows no
        // tip, and MainFragment stays on top.
        SettingsStore.RatePrefs.markRated(app);
        while (SettingsStore.LaunchCounter.getCount(app) < 19) {
            SettingsStore.LaunchCounter.increase(app);
        }
        assertEquals(MainFragment.class, startupTip());
    }

    @Test
    public void recreatedScreenKeepsItsFragmentsAndCountsOneLaunch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SettingsStore.setAutoLocationKey(app, LONDON);
        // The count before this test's launch, so only the increase is checked.
        int launches = SettingsStore.LaunchCounter.getCount(app);
        launch();
        // Turned while the splash shows: the restored splash still ends and counts the launch.
        HomeActivity activity = AppStartTest.recreate();
        // After turning during the splash, the count is launches + 1, so the restored splash
        // counts the launch once and not twice.
        settle(activity, 3000);
        assertEquals(launches + 1, SettingsStore.LaunchCounter.getCount(app));
        // A second turn after the splash has ended must neither count again nor bring back the
        // splash or a second MainFragment.
        activity = AppStartTest.recreate();
        settle(activity, 500);
        int mainFragments = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            mainFragments += fragment instanceof MainFragment ? 1 : 0;
            assertFalse(fragment instanceof SplashFragment);
        }
        assertEquals(1, mainFragments);
        assertEquals(launches + 1, SettingsStore.LaunchCounter.getCount(app));
    }

    @Test
    public void dailyCardOpensTheTappedDayAndTheFullForecast() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SettingsStore.setAutoLocationKey(app, LONDON);
        HomeActivity activity = launch();
        settle(activity, 3000);

        // Card 3 is the daily card; each row is one day.
        RecyclerView days = cardView(activity, 3, R.id.rv_daily);
        days.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(DailyDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the tapped row's position, 2, as "index".
        assertEquals(2, detail.getIntExtra("index", -1));

        // The card's more text opens the full forecast rather than a single day.
        AppStartTest.<View>cardView(activity, 3, R.id.tv_more).performClick();
        assertEquals(DailyForecastActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cityPageShowsTheServiceWeatherOnItsCards() throws Exception {
        SettingsStore.setAutoLocationKey(RuntimeEnvironment.getApplication(), LONDON);
        HomeActivity activity = launch();
        settle(activity, 3000);

        WeatherFragment page = cityPage(activity);
        // The page is the owner, so this is the page's own view model with the service's answers.
        WeatherViewModel viewModel = ViewModelProviders.of(page).get(WeatherViewModel.class);
        assertEquals("London", viewModel.getLocation().getValue().getLocalizedName());
        assertEquals(11.2f, viewModel.getCurrentCondition().getValue().data.getTempC(), 0.001f);
        assertEquals(24, viewModel.getHourlyForecast().getValue().data.size());
        assertEquals(10, viewModel.getDailyForecast().getValue().data.dailyForecasts.size());

        // The service's 11.2 °C shows as "11°".
        assertEquals("11°", AppStartTest.<TextView>cardView(activity, 0, R.id.tv_temp).getText().toString());
        assertEquals("Wind warning: gusts up to 70 km/h", AppStartTest.<TextView>cardView(activity, 0, R.id.tv_alert).getText().toString());
        assertEquals(24, AppStartTest.<RecyclerView>cardView(activity, 1, R.id.rv_hourly).getAdapter().getItemCount());
        // The model holds ten days, but the card lists seven.
        assertEquals(7, AppStartTest.<RecyclerView>cardView(activity, 3, R.id.rv_daily).getAdapter().getItemCount());
        // Card 12 has one row for each air-and-pollen entry of the first day.
        assertEquals(viewModel.getDailyForecast().getValue().data.dailyForecasts.get(0).getAirAndPollen().size(),
                AppStartTest.<RecyclerView>cardView(activity, 12, R.id.list).getAdapter().getItemCount());
        // Air quality 65 of a scale of 500 fills 13% of the bar.
        ProgressBar aqiBar = cardView(activity, 11, R.id.progress_aqi);
        // The bar is read only after 2.5 more seconds of looper time, not at once.
        settle(activity, 2500);
        assertEquals(13, aqiBar.getProgress());
        // No ad loads, so the ad cards stay hidden; the radar card is named.
        assertEquals(View.GONE, ((View) cardView(activity, 2, R.id.native_view).getParent()).getVisibility());
        assertEquals(View.GONE, ((View) cardView(activity, 6, R.id.native_view).getParent()).getVisibility());
        assertEquals(activity.getString(R.string.radar), AppStartTest.<TextView>cardView(activity, 7, R.id.tv_radar).getText().toString());
        // The city on show feeds the app-wide holder.
        assertEquals(LONDON, WeatherPrefs.getInstance().locationLiveData().getValue().getKey());

        // The wind card, then in the unit chosen in the drawer.
        assertEquals("19 km/h", AppStartTest.<TextView>cardView(activity, 5, R.id.tv_wind_speed).getText().toString());
        assertEquals("SW", AppStartTest.<TextView>cardView(activity, 5, R.id.tv_wind_direction).getText().toString());
        // 19 km/h falls in Beaufort force 3, which spans about 12 to 19 km/h.
        assertEquals("Beaufort force 3", AppStartTest.<TextView>cardView(activity, 5, R.id.tv_beaufort).getText().toString());
        ((View) activity.findViewById(R.id.tv_unit_wind).getParent()).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Item 1 of the wind unit dialog is mph: 19 km/h / 1.609 ≈ 11.8, shown rounded as 12.
        assertEquals("12 mph", AppStartTest.<TextView>cardView(activity, 5, R.id.tv_wind_speed).getText().toString());
    }

    @Test
    public void refusedCityKeyShowsNoCardData() throws Exception {
        // A key the service refuses.
        SettingsStore.setAutoLocationKey(RuntimeEnvironment.getApplication(), "9999");
        HomeActivity activity = launch();
        settle(activity, 3000);

        WeatherFragment page = cityPage(activity);
        WeatherViewModel viewModel = ViewModelProviders.of(page).get(WeatherViewModel.class);
        // With no answer, neither LiveData is set, the temperature text stays empty, and the
        // activity does not close.
        assertNull(viewModel.getLocation().getValue());
        assertNull(viewModel.getCurrentCondition().getValue());
        assertEquals("", AppStartTest.<TextView>cardView(activity, 0, R.id.tv_temp).getText().toString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void removeAdsFlowEndsUnpaid() throws Exception {
        // A paid mode left from before is checked against the store's purchases at start.
        SettingsStore.getInstance().setStyleMode(1);
        // Style mode 1 is stored before launch; with no purchase found, isPremium is false
        // afterward.
        HomeActivity activity = launch();
        settle(activity, 500);
        assertFalse(SettingsStore.isPremium(activity));

        // Closing an ad card starts the purchase, which the stand-in store cannot complete.
        RxBus.getInstance().post(new RxEvent(0));
        settle(activity, 500);
        // The purchase cannot complete, so the app stays unpaid and the screen stays open.
        assertFalse(SettingsStore.isPremium(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backWaitsForSplashThenOffersRatingThenExitsOnSecondPress() throws Exception {
        SettingsStore.setAutoLocationKey(RuntimeEnvironment.getApplication(), LONDON);
        HomeActivity activity = launch();
        // A back press while the splash shows is ignored.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        settle(activity, 3000);
        // The first back press after the splash brings the rate tip instead of leaving.
        activity.onBackPressed();
        settle(activity, 100);
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        assertTrue(fragments.get(fragments.size() - 1) instanceof FiveRateTipDialogFragment);
        assertFalse(activity.isFinishing());

        // The next press does not finish the activity; the one after does.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
