/*
 * Starts the app the way a device does under Robolectric and checks what the first screen shows.
 * Each test saves a city into the Room database, launches HomeActivity from the package's launcher
 * intent, then polls with settle until the splash is gone and the city page's first card shows a
 * temperature. The StandInWeather rule serves the weather and resets process-wide objects after
 * each test. setUp drops SettingsStore before launch, and tearDown ends every screen recorded in
 * the static started list. The static helpers are also used by other test classes, and launch must
 * come before any of the page lookups.
 */
package com.quaronia.accurate.weather;

import android.arch.lifecycle.ViewModelProviders;
import android.arch.persistence.room.Room;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.db.WeatherDb;
import com.quaronia.accurate.weather.ui.main.HomeActivity;
import com.quaronia.accurate.weather.ui.main.MainFragment;
import com.quaronia.accurate.weather.ui.main.SplashFragment;
import com.quaronia.accurate.weather.ui.main.WeatherFragment;
import com.quaronia.accurate.weather.ui.main.WeatherViewModel;
import com.wm.weather.accuapi.location.CityModel;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app as a device starts it: App builds the graph, HomeActivity comes from the launcher intent,
 * shows the splash, then the saved city's weather from the stand-in weather service.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** The screens launch started; closeScreens ends them, so none feeds WeatherPrefs in later tests. */
    private static final List<ActivityController<HomeActivity>> started = new ArrayList<>();

    @Rule
    public final StandInWeather standIn = new StandInWeather();

    @Before
    public void setUp() {
        // Saved before launch so the app's first read of the database already finds the city,
        // under the key the tests use for London.
        saveCity("1001", "London");
        // Clears the singleton so that the SettingsStore the app makes belongs to this test's App,
        // not to an earlier test's.
        StandInWeather.dropSettings();
    }

    @After
    public void tearDown() {
        // @After runs inside the rule, so the screens end before the service stops and
        // WeatherPrefs is emptied.
        closeScreens();
    }

    /**
     * Pauses, stops and destroys each recorded activity in launch order. The list is then emptied:
     * it is static, so it outlives the test instance and would otherwise reach the next test.
     */
    public static void closeScreens() {
        for (ActivityController<HomeActivity> run : started) {
            run.pause().stop().destroy();
        }
        started.clear();
    }

    /** A city saved earlier, as the city search saves it, in the app's database. */
    public static void saveCity(String key, String name) {
        // Opens the same database file name the app uses. Main-thread queries must be allowed,
        // because Room refuses queries on the main thread and Robolectric runs the test there.
        WeatherDb db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), WeatherDb.class, "NSWeather.db")
                .allowMainThreadQueries().build();
        CityModel city = new CityModel();
        city.setKey(key);
        city.setLocalizedName(name);
        db.weatherDao().insertCities(city);
        // Closed right after the insert, so this connection does not stay open beside the one the
        // app opens on the same file.
        db.close();
    }

    /**
     * Starts the activity the launcher intent names. WorkManager, which its provider makes when
     * the app's process starts, is made first for this test's App (Robolectric starts no provider);
     * work is queued, not run.
     */
    public static HomeActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        StandInWeather.startWorkManager(command -> { });
        // A phone's screen is in touch mode, so no view takes focus and scrolls the list to it.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // Resolves the activity through the manifest's launcher entry, as a home screen would. The
        // assertion fails if that entry names any other activity.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        // setup() drives create, start, resume and visible. The controller is kept so that
        // closeScreens and recreate can reach it later.
        started.add(Robolectric.buildActivity(HomeActivity.class, intent).setup());
        return started.get(started.size() - 1).get();
    }

    /** Recreates the screen launch started last, as a configuration change does. */
    public static HomeActivity recreate() {
        // The recreated activity stays under the same controller in started, so closeScreens ends
        // the new instance.
        return started.get(started.size() - 1).recreate().get();
    }

    /**
     * Lets the app's threads and its main looper run past the splash, until the city page shows a
     * temperature or time is up.
     */
    public static void settle(HomeActivity activity, long millis) throws InterruptedException {
        // Polls in 50 ms steps. Each step sleeps in real time so the app's background threads
        // progress, then advances the main looper's clock by the same 50 ms so posted and delayed
        // main-thread work runs. The early exit is first checked at waited 2550, that is after
        // 2600 ms. From then on the check calls cityPage, so settle fails if no city page exists
        // by then. A call of 100 ms never reaches the check.
        for (long waited = 0; waited < millis; waited += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            if (waited > 2500 && !temperature(activity).isEmpty()) {
                return;
            }
        }
    }

    /**
     * Looks only at the activity's top-level fragments, not inside child fragment managers.
     */
    static boolean hasFragment(HomeActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return true;
            }
        }
        return false;
    }

    public static WeatherFragment cityPage(HomeActivity activity) {
        // The city pages live in the child manager of the fragment tagged MainFragment. If that
        // fragment is missing, the call below throws a NullPointerException before the "no city
        // page" error can be reached.
        MainFragment main = (MainFragment) activity.getSupportFragmentManager().findFragmentByTag("MainFragment");
        // Returns the first WeatherFragment in the manager's order, so when several cities are
        // saved only that page is seen.
        for (Fragment f : main.getChildFragmentManager().getFragments()) {
            if (f instanceof WeatherFragment) {
                return (WeatherFragment) f;
            }
        }
        throw new AssertionError("no city page");
    }

    public static WeatherViewModel pageModel(HomeActivity activity) {
        // ViewModelProviders.of(fragment) looks in the page's own ViewModelStore. It returns the
        // WeatherViewModel already stored there, or makes one if the page has none.
        return ViewModelProviders.of(cityPage(activity)).get(WeatherViewModel.class);
    }

    /** A text of the first card, the current weather ("" before it shows). */
    public static String card(HomeActivity activity, int viewId) {
        // The page's root view is the RecyclerView itself. Position 0 has no holder until the
        // adapter has items and the list has been laid out, which gives the empty string.
        RecyclerView.ViewHolder card = ((RecyclerView) cityPage(activity).getView()).findViewHolderForAdapterPosition(0);
        return card == null ? "" : ((TextView) card.itemView.findViewById(viewId)).getText().toString();
    }

    public static String temperature(HomeActivity activity) {
        return card(activity, R.id.tv_temp);
    }

    /** A view of the card at a position of the city page's list, scrolled into sight. */
    public static <V extends View> V cardView(HomeActivity activity, int position, int viewId) throws Exception {
        // Scrolling only requests a layout. The short settle lets the main looper lay the list out
        // so a holder exists for the position; without it findViewHolderForAdapterPosition returns
        // null.
        RecyclerView list = (RecyclerView) cityPage(activity).getView();
        list.scrollToPosition(position);
        settle(activity, 100);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
    }

    @Test
    public void startsWithSplashThenShowsSavedCityWeather() throws Exception {
        HomeActivity activity = launch();
        // Checked right after setup, before any looper time passes, so the splash is still
        // attached.
        assertTrue(hasFragment(activity, SplashFragment.class));

        // 10 s bounds the wait, and settle returns earlier once a temperature shows after 2.5 s.
        settle(activity, 10000);
        assertFalse(hasFragment(activity, SplashFragment.class));
        WeatherViewModel page = pageModel(activity);
        assertEquals("London", page.getLocation().getValue().getLocalizedName());
        assertEquals("Partly sunny", page.getCurrentCondition().getValue().data.getWeatherDesc());
        assertEquals("11°", temperature(activity));
        // The unit letter sits in its own view, apart from the number, which carries only the
        // degree sign.
        assertEquals("C", card(activity, R.id.tv_unit));
    }

    @Test
    public void startsWithServiceDownShowingNoData() throws Exception {
        // Stopped before launch, so the app's first fetch finds nothing at the address it was
        // given.
        standIn.service.stop();
        HomeActivity activity = launch();

        // 4 s runs past the 2.5 s point where settle starts checking. With no weather the
        // temperature stays empty and the loop runs the full time.
        settle(activity, 4000);
        assertFalse(hasFragment(activity, SplashFragment.class));
        assertNull(pageModel(activity).getLocation().getValue());
        assertEquals("", temperature(activity));
        // Starting with no data must not close the activity.
        assertFalse(activity.isFinishing());
    }
}
