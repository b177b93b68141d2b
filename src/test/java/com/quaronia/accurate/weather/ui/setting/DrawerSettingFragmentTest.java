/*
 * Launches the app with the auto-located key "1001" and finds DrawerSettingFragment among the
 * children of the fragment tagged "MainFragment". It then drives the drawer's rows: unit choices
 * through their dialogs, the notification and briefing switches through SettingViewModel, and the
 * list of saved cities. Each check looks two ways, at what the drawer shows and at what
 * SettingsStore, the started services and the pending jobs hold afterward. Units picked on
 * SettingActivity are read back in the drawer, so both screens are shown to share one store.
 * closeScreens in tearDown ends the screens each launch opened.
 */
package com.quaronia.accurate.weather.ui.setting;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.AppStartTest;
import com.quaronia.accurate.weather.StandInWeather;
import com.quaronia.accurate.weather.service.NotificationService;
import com.quaronia.accurate.weather.service.brief.BriefingTest;
import com.quaronia.accurate.weather.service.brief.DailyWeatherJobService;
import com.quaronia.accurate.weather.settings.SettingsStore;
import com.quaronia.accurate.weather.ui.main.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.quaronia.accurate.weather.AppStartTest.launch;
import static com.quaronia.accurate.weather.StandInWeather.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings drawer of the main screen, launched through the app against the stand-in weather
 * service.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerSettingFragmentTest {

    @Rule
    public final StandInWeather standIn = new StandInWeather();

    @Before
    public void setUp() {
        // Set before each launch, so the main page has a located city.
        SettingsStore.setAutoLocationKey(RuntimeEnvironment.getApplication(), "1001");
    }

    @After
    public void tearDown() {
        AppStartTest.closeScreens();
    }

    /**
     * The drawer fragment lives in MainFragment's child manager, not the activity's; the first
     * child of the type wins, and an AssertionError names a missing one.
     */
    private static <T extends Fragment> T child(HomeActivity activity, Class<T> type) {
        Fragment main = activity.getSupportFragmentManager().findFragmentByTag("MainFragment");
        for (Fragment f : main.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Picks the item of the choice dialog the row of the text opens. */
    private static void choose(TextView rowText, int item) {
        ((View) rowText.getParent()).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of the views under the view. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A TextView is taken whole, and other groups are walked child by child. Texts therefore
        // come depth first, in layout order.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    @Test
    public void temperatureUnitChosenInTheDrawerChangesTheCurrentWeatherCard() throws Exception {
        HomeActivity activity = launch();
        // The current weather card must first show 11°, the service's temperature in °C.
        await(() -> "11°".equals(AppStartTest.temperature(activity)));

        TextView unit = child(activity, DrawerSettingFragment.class).getView().findViewById(R.id.tv_unit_temp);
        assertEquals("°C", unit.getText().toString());
        // Item 1 of the temperature dialog is °F.
        choose(unit, 1);

        // 11.2 °C × 1.8 + 32 = 52.16 °F, shown as 52°.
        await(() -> "52°".equals(AppStartTest.temperature(activity)));
        assertEquals("°F", unit.getText().toString());
        // The store keeps the chosen item's index, 1.
        assertEquals(1, SettingsStore.getTemperatureUnit(activity));
    }

    @Test
    public void notificationAndBriefingSwitchesStopAndStartWhatTheyName() throws Exception {
        HomeActivity activity = launch();
        SettingViewModel viewModel = ViewModelProviders.of(child(activity, DrawerSettingFragment.class)).get(SettingViewModel.class);
        App app = (App) RuntimeEnvironment.getApplication();
        // Drops services the launch started, so the next started service is the one the switch
        // started.
        shadowOf(app).clearStartedServices();

        viewModel.setNotificationOn(false);
        assertFalse(SettingsStore.isNotificationOn(app));
        Intent close = shadowOf(app).getNextStartedService();
        assertEquals(NotificationService.class.getName(), close.getComponent().getClassName());
        // Turning off sends the service an intent with an action; turning on starts it with none.
        assertNotNull(close.getAction());
        viewModel.setNotificationOn(true);
        assertTrue(SettingsStore.isNotificationOn(app));
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(NotificationService.class.getName(), start.getComponent().getClassName());
        assertNull(start.getAction());

        viewModel.setBriefingOn(true);
        // One pending DailyWeatherJobService job while on, none once off.
        assertEquals(1, BriefingTest.pendingJobs(DailyWeatherJobService.class));
        viewModel.setBriefingOn(false);
        assertFalse(SettingsStore.isBriefingOn(app));
        assertEquals(0, BriefingTest.pendingJobs(DailyWeatherJobService.class));
    }

    @Test
    public void everyRowIsLabelledAndUnitsChosenOnTheSettingsScreenShowInIt() throws Exception {
        HomeActivity activity = launch();
        View drawer = child(activity, DrawerSettingFragment.class).getView();
        List<String> shown = texts(drawer);
        for (int label : new int[]{R.string.notification, R.string.daily_weather, R.string.unit_temperature,
                R.string.unit_wind, R.string.unit_pressure, R.string.unit_visibility, R.string.date_format,
                R.string.remove_ad, R.string.rate, R.string.privacy_policy}) {
            // The label doubles as the failure message, naming the missing row.
            assertTrue(activity.getString(label), shown.contains(activity.getString(label)));
        }

        // A separate settings screen in the same app; its choices must reach the drawer.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        choose(settings.findViewById(R.id.tv_wind_unit), 2);
        choose(settings.findViewById(R.id.tv_pressure_unit), 1);
        // Lets the drawer's rows catch up with the units just picked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(text(settings.getWindow().getDecorView(), R.id.tv_wind_unit), text(drawer, R.id.tv_unit_wind));
        assertEquals(text(settings.getWindow().getDecorView(), R.id.tv_pressure_unit), text(drawer, R.id.tv_unit_pressure));
        // Item 2 of the wind dialog is the third entry of setting_wind_units.
        assertEquals(activity.getResources().getStringArray(R.array.setting_wind_units)[2], text(drawer, R.id.tv_unit_wind));
    }

    @Test
    public void savedCitiesAreListedAndATappedOneIsShownWithTheDrawerClosed() throws Exception {
        AppStartTest.saveCity("1001", "London");
        AppStartTest.saveCity("1002", "Paris");
        HomeActivity activity = launch();
        AppStartTest.settle(activity, 3000);
        DrawerLayout drawerLayout = (DrawerLayout) activity.findViewById(R.id.container_drawer).getParent();
        // false opens the drawer without animating, so the rows are laid out at once.
        drawerLayout.openDrawer(GravityCompat.START, false);
        RecyclerView rows = child(activity, DrawerSettingFragment.class).getView().findViewById(R.id.recycler_view);
        assertEquals(3, rows.getAdapter().getItemCount());
        View paris = rows.findViewHolderForAdapterPosition(1).itemView;
        // Row 1 of the drawer list shows the saved Paris.
        assertEquals("Paris", text(paris, R.id.tv_txt));

        paris.performClick();
        // The drawer slides shut as the screen is drawn.
        Canvas screen = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        // Twenty rounds of drawing and 50 ms of settling give the close one second of frames.
        for (int i = 0; i < 20; i++) {
            activity.getWindow().getDecorView().draw(screen);
            AppStartTest.settle(activity, 50);
        }
        // The tapped city's key becomes the location key.
        assertEquals("1002", SettingsStore.getInstance().getLocationKey());
        // The pages: the located London, then Paris.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        assertFalse(drawerLayout.isDrawerOpen(GravityCompat.START));
    }
}
