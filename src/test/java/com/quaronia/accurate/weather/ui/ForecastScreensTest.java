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
import com.quaronia.accurate.weather.repository.WeatherRepository;
import com.quaronia.accurate.weather.settings.SettingsStore;
import com.quaronia.accurate.weather.ui.alert.AlertActivity;
import com.quaronia.accurate.weather.ui.daily.DailyDetailActivity;
import com.quaronia.accurate.weather.ui.daily.DailyForecastActivity;
import com.quaronia.accurate.weather.ui.radar.WeatherRadarActivity;
import com.quaronia.accurate.weather.ui.setting.StandInRepositories;
import com.wm.weather.accuapi.AlertModel;
import com.wm.weather.accuapi.location.LocationModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileReader;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The forecast screens (daily list, day details, alert, radar) started with the intents their
 * start() methods build and the app injects, over the stand-in weather service serving
 * stubs/weather-data.
 */
@RunWith(RobolectricTestRunner.class)
public class ForecastScreensTest {
    private static final File DATA = new File("stubs/weather-data");

    private StandInRepositories standIn;

    private WeatherRepository repository;

    @Before
    public void setUp() throws Exception {
        standIn = new StandInRepositories();
        repository = standIn.weatherRepository;
    }

    @After
    public void tearDown() {
        System.clearProperty("weather.radar.url");
        standIn.stop();
    }

    private LocationModel location(String key) {
        return repository.getLocationByKey(key).subscribeOn(Schedulers.io()).blockingFirst();
    }

    private AlertModel alert(String key) {
        return repository.getAlerts(key).subscribeOn(Schedulers.io()).blockingLast().data;
    }

    /** The intent a start() method run from an activity asks for. */
    private static Intent startedBy(java.util.function.Consumer<Activity> start) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(caller);
        return shadowOf(caller).getNextStartedActivity();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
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

    /** The daily list of a place, once its forecast has loaded. */
    private DailyForecastActivity dailyList(LocationModel location) throws InterruptedException {
        DailyForecastActivity activity = Robolectric.buildActivity(DailyForecastActivity.class,
                startedBy(caller -> DailyForecastActivity.start(caller, location))).setup().get();
        waitFor(() -> activity.findViewById(R.id.loading_view).getVisibility() == View.GONE);
        return activity;
    }

    private static JsonArray days(String key) throws Exception {
        return new Gson().fromJson(new FileReader(new File(DATA, key + ".json")), JsonObject.class).getAsJsonArray("daily");
    }

    @Test
    public void dailyListShowsEveryDayAndOpensTheTappedDay() throws Exception {
        DailyForecastActivity activity = dailyList(location("1001"));
        RecyclerView list = activity.findViewById(R.id.recycler_view);

        // 25 days are asked for; the service has as many as its data holds.
        JsonArray days = days("1001");
        assertEquals(Math.min(25, days.size()), list.getAdapter().getItemCount());
        assertEquals("London", activity.getTitle().toString());

        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();

        DailyDetailActivity detailActivity = Robolectric.buildActivity(DailyDetailActivity.class, detail).setup().get();
        ViewPager pager = detailActivity.findViewById(R.id.view_pager);
        assertEquals(3, pager.getCurrentItem());
        assertEquals(3, ((TabLayout) detailActivity.findViewById(R.id.tab_layout)).getSelectedTabPosition());
        View page = ((Fragment) pager.getAdapter().instantiateItem(pager, 3)).getView();
        JsonObject day = days.get(3).getAsJsonObject();
        assertEquals("↑" + day.get("tempMaxC").getAsInt() + "°", ((TextView) page.findViewById(R.id.tv_max_temp)).getText().toString());
        // The UV reading of the day's air and pollen, with its category.
        assertEquals(day.getAsJsonObject("airAndPollen").get("UVIndex").getAsInt() + " Low", ((TextView) page.findViewById(R.id.tvUv)).getText().toString());
    }

    @Test
    public void dailyListWithoutPlaceShowsTheChosenCity() throws Exception {
        // The store outlives the test's application: the choice is undone for the tests after this.
        SettingsStore.getInstance().setCityKey("1002");
        try {
            RecyclerView list = dailyList(null).findViewById(R.id.recycler_view);
            assertEquals(days("1002").size(), list.getAdapter().getItemCount());
        } finally {
            SettingsStore.getInstance().setCityKey(null);
        }
    }

    @Test
    public void alertScreenShowsTheAlertAndStaysEmptyWithoutOne() {
        LocationModel london = location("1001");
        AlertModel alert = alert("1001");
        Activity activity = Robolectric.buildActivity(AlertActivity.class,
                startedBy(caller -> AlertActivity.start(caller, london, alert))).setup().get();
        assertEquals("London", text(activity, R.id.tv_location));
        assertEquals("Wind warning: gusts up to 70 km/h", text(activity, R.id.tv_alert_title));
        assertEquals("Wind warning in effect until tomorrow morning", text(activity, R.id.tv_alert_summary));
        assertTrue(text(activity, R.id.tv_alert_desc).startsWith("Strong south-westerly winds"));

        // Paris has no alert: the repository gives no data, the screen no texts.
        LocationModel paris = location("1002");
        Activity empty = Robolectric.buildActivity(AlertActivity.class,
                startedBy(caller -> AlertActivity.start(caller, paris, alert("1002")))).setup().get();
        assertEquals("", text(empty, R.id.tv_alert_title));
        assertEquals("", text(empty, R.id.tv_alert_summary));
        assertEquals("", text(empty, R.id.tv_alert_desc));
    }

    @Test
    public void radarLoadsThePageForTheCoordinates() throws Exception {
        System.setProperty("weather.radar.url", standIn.url + "radar/");
        LocationModel newYork = location("1003");
        FragmentActivity activity = Robolectric.buildActivity(WeatherRadarActivity.class,
                startedBy(caller -> WeatherRadarActivity.start(caller, newYork))).setup().get();
        WebView webView = (WebView) activity.getSupportFragmentManager().findFragmentById(R.id.container).getView();

        String url = shadowOf(webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith(standIn.url + "radar/") && url.contains("lat=40.7128&lon=-74.006"));
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("40.7128, -74.006"));
        }
    }
}
