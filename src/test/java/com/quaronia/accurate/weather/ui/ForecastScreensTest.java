/*
 * Opens each forecast screen as the user reaches it: the home screen is launched with London as
 * the located city, a card's view is tapped, and the intent it records is used to build the target
 * activity under Robolectric. Expected texts come from the per-city JSON files the StandInWeather
 * rule serves. Screens that load in the background are awaited with waitFor, which idles the main
 * looper until a condition holds or ten seconds pass. tearDown clears the radar URL override and
 * closes every screen.
 */
package com.quaronia.accurate.weather.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.accurate.live.weather.forecast.R;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quaronia.accurate.weather.AppStartTest;
import com.quaronia.accurate.weather.StandInWeather;
import com.quaronia.accurate.weather.settings.SettingsStore;
import com.quaronia.accurate.weather.ui.alert.AlertActivity;
import com.quaronia.accurate.weather.ui.daily.DailyDetailActivity;
import com.quaronia.accurate.weather.ui.daily.DailyForecastActivity;
import com.quaronia.accurate.weather.ui.main.HomeActivity;
import com.quaronia.accurate.weather.ui.radar.WeatherRadarActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileReader;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The forecast screens (daily list, day details, alert, radar) started as the city page's cards
 * start them, over the stand-in weather service serving stubs/weather-data.
 */
@RunWith(RobolectricTestRunner.class)
public class ForecastScreensTest {
    private static final File DATA = new File("stubs/weather-data");

    @Rule
    public final StandInWeather standIn = new StandInWeather();

    @After
    public void tearDown() {
        // Clearing the property returns the radar screen to its normal address for later tests.
        System.clearProperty("weather.radar.url");
        AppStartTest.closeScreens();
    }

    /**
     * London's page on the main screen, as the located city; the view of its card at the position
     * is tapped and the screen it starts is given.
     */
    private static Intent tapOnLondonsPage(int position, int viewId) throws Exception {
        // Set before launch so the home screen opens on London's page.
        SettingsStore.setAutoLocationKey(RuntimeEnvironment.getApplication(), "1001");
        HomeActivity home = AppStartTest.launch();
        AppStartTest.settle(home, 3000);
        // The tap goes to the view, or to its parent when the view itself is not clickable, since
        // the click handler may sit on the enclosing layout.
        View view = AppStartTest.cardView(home, position, viewId);
        (view.isClickable() ? view : (View) view.getParent()).performClick();
        // The started screen is returned unbuilt, so each test chooses how to set it up.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The intent a start() method run from an activity asks for. */
    private static Intent startedBy(java.util.function.Consumer<Activity> start) {
        // A plain Activity is the caller, so only the intent built by the start method is under
        // test.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(caller);
        return shadowOf(caller).getNextStartedActivity();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives up after ten seconds with a failure rather than hanging; each round idles the main
        // looper so results posted from background threads are delivered.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The daily list the intent starts, once its forecast has loaded. */
    private static DailyForecastActivity dailyList(Intent intent) throws InterruptedException {
        DailyForecastActivity activity = Robolectric.buildActivity(DailyForecastActivity.class, intent).setup().get();
        // The list is usable once loading_view is gone, which marks the forecast as loaded.
        waitFor(() -> activity.findViewById(R.id.loading_view).getVisibility() == View.GONE);
        return activity;
    }

    private static JsonArray days(String key) throws Exception {
        // Reads the daily array of the city's file, e.g. 1001.json for London.
        return new Gson().fromJson(new FileReader(new File(DATA, key + ".json")), JsonObject.class).getAsJsonArray("daily");
    }

    /** A wind of the data as the screens show it in km/h, e.g. "SW 19 km/h". */
    private static String windText(JsonObject wind) {
        // The speed is rounded to a whole km/h, e.g. 18.6 becomes 19.
        return wind.get("direction").getAsString() + " " + Math.round(wind.get("speedKmh").getAsFloat()) + " km/h";
    }

    @Test
    public void dailyListShowsEveryDayAndOpensTheTappedDay() throws Exception {
        // The tv_more view of card 3 opens the daily list.
        DailyForecastActivity activity = dailyList(tapOnLondonsPage(3, R.id.tv_more));
        RecyclerView list = activity.findViewById(R.id.recycler_view);

        // 25 days are asked for; the service has as many as its data holds.
        JsonArray days = days("1001");
        assertEquals(Math.min(25, days.size()), list.getAdapter().getItemCount());
        assertEquals("London", activity.getTitle().toString());

        // RecyclerView creates rows only during layout; measuring and laying it out this tall
        // gives row 3 a view holder to click, which would otherwise be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();

        DailyDetailActivity detailActivity = Robolectric.buildActivity(DailyDetailActivity.class, detail).setup().get();
        ViewPager pager = detailActivity.findViewById(R.id.view_pager);
        // The tapped position carries into the detail screen: both the pager and the tabs open on
        // day 3.
        assertEquals(3, pager.getCurrentItem());
        assertEquals(3, ((TabLayout) detailActivity.findViewById(R.id.tab_layout)).getSelectedTabPosition());
        // instantiateItem gives the fragment for page 3, whose view holds that day's texts.
        View page = ((Fragment) pager.getAdapter().instantiateItem(pager, 3)).getView();
        JsonObject day = days.get(3).getAsJsonObject();
        // The high is shown as an arrow, the whole degrees and a degree sign, e.g. "↑20°".
        assertEquals("↑" + day.get("tempMaxC").getAsInt() + "°", ((TextView) page.findViewById(R.id.tv_max_temp)).getText().toString());
        // What the day and the night feel like, and their wind.
        assertEquals("Feels like " + day.get("realFeelMaxC").getAsInt() + "°", ((TextView) page.findViewById(R.id.tv_feel_like_day)).getText().toString());
        assertEquals("Feels like " + day.get("realFeelMinC").getAsInt() + "°", ((TextView) page.findViewById(R.id.tv_feel_like_night)).getText().toString());
        assertEquals(windText(day.getAsJsonObject("dayWind")), ((TextView) page.findViewById(R.id.tv_wind_day)).getText().toString());
        assertEquals(windText(day.getAsJsonObject("nightWind")), ((TextView) page.findViewById(R.id.tv_wind_night)).getText().toString());
        // The UV reading of the day's air and pollen, with its category.
        assertEquals(day.getAsJsonObject("airAndPollen").get("UVIndex").getAsInt() + " Low", ((TextView) page.findViewById(R.id.tvUv)).getText().toString());
    }

    @Test
    public void dailyListWithoutPlaceShowsTheChosenCity() throws Exception {
        // With a null place the list falls back to the chosen city, 1002, and shows all of its
        // days.
        SettingsStore.getInstance().setCityKey("1002");
        RecyclerView list = dailyList(startedBy(caller -> DailyForecastActivity.start(caller, null))).findViewById(R.id.recycler_view);
        assertEquals(days("1002").size(), list.getAdapter().getItemCount());
    }

    @Test
    public void alertScreenShowsTheAlert() throws Exception {
        // The layout_alert view of card 0 opens the alert screen for London.
        Activity activity = Robolectric.buildActivity(AlertActivity.class, tapOnLondonsPage(0, R.id.layout_alert)).setup().get();
        assertEquals("London", text(activity, R.id.tv_location));
        assertEquals("Wind warning: gusts up to 70 km/h", text(activity, R.id.tv_alert_title));
        assertEquals("Wind warning in effect until tomorrow morning", text(activity, R.id.tv_alert_summary));
        // The description is long, so only its opening is compared.
        assertTrue(text(activity, R.id.tv_alert_desc).startsWith("Strong south-westerly winds"));
    }

    @Test
    public void radarLoadsThePageForTheCoordinates() throws Exception {
        // The radar page is pointed at the service so the loaded page can also be fetched and
        // read; tearDown clears the property.
        System.setProperty("weather.radar.url", standIn.url + "radar/");
        Intent radar = tapOnLondonsPage(7, R.id.tv_radar);
        assertEquals(WeatherRadarActivity.class.getName(), radar.getComponent().getClassName());
        FragmentActivity activity = Robolectric.buildActivity(WeatherRadarActivity.class, radar).setup().get();
        WebView webView = (WebView) activity.getSupportFragmentManager().findFragmentById(R.id.container).getView();

        String url = shadowOf(webView).getLastLoadedUrl();
        // The URL carries London's coordinates to four decimals as lat and lon query parameters.
        assertTrue(url, url.startsWith(standIn.url + "radar/") && url.contains("lat=51.5074&lon=-0.1278"));
        try (InputStream in = new URL(url).openStream()) {
            // Scanner with the \A delimiter reads the whole response as one token, and the page
            // has to contain the same coordinates.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("51.5074, -0.1278"));
        }
    }
}
