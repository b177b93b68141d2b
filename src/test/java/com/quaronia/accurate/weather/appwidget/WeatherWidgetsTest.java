/*
 * Places each home-screen widget provider through Robolectric's AppWidgetManager shadow, lets the
 * app's WorkManager refresh run against the weather the rule serves, and reads the widget views
 * back. The WIDGETS table exists because providers use different view ids: each row pairs a
 * provider with its layout and its temperature, place, condition and root ids, and the tests index
 * it by column. Each test installs WorkManager first, sets the city in SettingsStore, places
 * widgets, then waits with showWeatherOf or awaitWork before reading any text. runWork lets
 * refreshes run, while startWorkManager with a no-op executor keeps them queued.
 */
package com.quaronia.accurate.weather.appwidget;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.StandInWeather;
import com.quaronia.accurate.weather.display.DateFormatUtils;
import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.prefs.WeatherPrefs;
import com.quaronia.accurate.weather.settings.SettingsStore;
import com.quaronia.accurate.weather.work.WorkScheduler;
import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.location.LocationModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.List;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home-screen widgets placed with Robolectric's AppWidgetManager and drawn by the app's refresh
 * from London's weather, served by the stand-in weather service.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherWidgetsTest {
    /** Provider, its layout, then the ids of temperature, place, condition and the tap into the app. */
    private static final Object[][] WIDGETS = {
            {ClassicWeatherWidget21.class, R.layout.widget_layout_2x1_transparent, R.id.tv_temp, R.id.tv_location, R.id.tv_weather_desc, R.id.widget_root},
            {ClassicWeatherWidget41.class, R.layout.widget_layout_4x1_transparent, R.id.tv_temp, R.id.tv_location, R.id.tv_weather_desc, R.id.widget_root},
            {ClassicWeatherWidget42.class, R.layout.widget_layout_4x2_transparent, R.id.tv_temp, R.id.tv_location, R.id.tv_weather_desc, R.id.widget_root},
            {NormalWeatherWidget42.class, R.layout.widget_layout_4x2_normal, R.id.tv_temp, R.id.tv_location, R.id.tv_weather_desc, R.id.widget_root},
            {ClockSenseWidget.class, R.layout.widget_clock_sense, R.id.tv_temp, R.id.tv_location, R.id.tv_weather_desc, R.id.widget_root},
            {AppolloWidget.class, R.layout.widget_weather_apollo_4x2, R.id.temp, R.id.city, R.id.des, R.id.view_root},
            {WeatherDailyWidget.class, R.layout.widget_weather_daily, R.id.tv_temp_value, R.id.tv_city, R.id.tv_weather_desc, R.id.view_widget_root},
            {WeatherTransparentDailyWidget.class, R.layout.widget_weather_transparent_daily, R.id.tv_temp_value_touming, R.id.tv_city_touming, R.id.tv_weather_desc_touming, R.id.ly_content_touming},
    };

    /**
     * The city key the tests choose and expect to see shown as London.
     */
    private static final String LONDON = "1001";

    private final Application app = RuntimeEnvironment.getApplication();

    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    @Rule
    public final StandInWeather standIn = new StandInWeather();

    @SuppressWarnings("unchecked")
    private int place(Object[] widget) {
        // Raw Class casts are needed because the table holds Objects. createWidget inflates the
        // given layout for the provider and returns the new widget's id.
        return widgets.createWidget((Class) widget[0], (Integer) widget[1]);
    }

    private String text(int widgetId, Object viewId) {
        // getViewFor returns the view as the widget's latest update left it, so text reads the
        // newest drawing.
        return ((TextView) widgets.getViewFor(widgetId).findViewById((Integer) viewId)).getText().toString();
    }

    @Test
    public void eachPlacedWidgetDrawsTheWeatherInTheChosenUnitAndItsTapsWork() throws Exception {
        // Work must run here, because the widgets are drawn only by the refresh's worker.
        standIn.runWork();
        // The city is chosen before placing, so each placement's refresh already targets London.
        SettingsStore.getInstance().setCityKey(LONDON);
        int[] ids = new int[WIDGETS.length];
        for (int i = 0; i < WIDGETS.length; i++) {
            ids[i] = place(WIDGETS[i]);
        }
        // Waits for update_now to succeed and for WeatherPrefs to hold London before any widget is
        // read.
        StandInWeather.showWeatherOf(LONDON);
        for (int i = 0; i < WIDGETS.length; i++) {
            Object[] widget = WIDGETS[i];
            String name = ((Class) widget[0]).getSimpleName();
            assertEquals(name, "11°", text(ids[i], widget[2]));
            // endsWith allows the place view to show text before the city name.
            assertTrue(name, text(ids[i], widget[3]).endsWith("London"));
            assertEquals(name, "Partly sunny", text(ids[i], widget[4]));

            View view = widgets.getViewFor(ids[i]);
            // Clicks the root view from the table. getNextStartedActivity takes the oldest
            // recorded start off the list, so each widget's check sees only its own.
            view.findViewById((Integer) widget[5]).performClick();
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(name, "ACTION_FROM_WIDGET", opened.getAction());
            // The refresh view must send a broadcast addressed to the same provider class. The
            // last broadcast recorded is taken as the one this click sent.
            view.findViewById(R.id.img_widget_refresh).performClick();
            List<Intent> sent = shadowOf(app).getBroadcastIntents();
            Intent refresh = sent.get(sent.size() - 1);
            assertEquals(name, ((Class) widget[0]).getName(), refresh.getComponent().getClassName());
            assertTrue(name, refresh.getAction().endsWith(".REFRSH"));
        }
        // Fahrenheit once the unit is changed and the weather refreshed: 11.2 °C is 52 °F.
        SettingsStore.getInstance().setTemperatureUnit(1);
        // The widgets are read only after a second update_now has succeeded, which is what redraws
        // them in Fahrenheit.
        StandInWeather.showWeatherOf(LONDON);
        for (int i = 0; i < WIDGETS.length; i++) {
            assertEquals(((Class) WIDGETS[i][0]).getSimpleName(), "52°", text(ids[i], WIDGETS[i][2]));
        }
    }

    /** The refresh last run, once it has ended. */
    private static UUID lastRefresh() throws Exception {
        // A different id from an earlier call means a later update_now run has taken over the
        // unique name.
        return StandInWeather.awaitWork("update_now").getId();
    }

    @Test
    public void placingAWidgetAndItsRefreshTapEachRunARefresh() throws Exception {
        standIn.runWork();
        SettingsStore.getInstance().setCityKey(LONDON);
        int id = place(WIDGETS[0]);
        // Placing the widget alone, with no showWeatherOf, must already run a refresh that draws
        // the temperature.
        UUID placed = lastRefresh();
        assertEquals("11°", text(id, WIDGETS[0][2]));

        // The tap's broadcast reaches the provider through its manifest entry.
        widgets.getViewFor(id).findViewById(R.id.img_widget_refresh).performClick();
        // Polls until update_now reports an id other than the placement's run, meaning a second
        // refresh ran to its end. Checked exceptions are rethrown as AssertionError, since a
        // BooleanSupplier cannot throw them.
        StandInWeather.await(() -> {
            try {
                return !placed.equals(lastRefresh());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The same temperature after the tap shows the second refresh redrew the widget from the
        // same weather.
        assertEquals("11°", text(id, WIDGETS[0][2]));
    }

    @Test
    public void dailyWidgetsShowOneEntryPerComingDay() throws Exception {
        standIn.runWork();
        SettingsStore.getInstance().setCityKey(LONDON);
        // Rows 6 and 7 of WIDGETS are the two daily providers.
        int plain = place(WIDGETS[6]);
        int transparent = place(WIDGETS[7]);
        StandInWeather.showWeatherOf(LONDON);
        // The expected values come from the WeatherPrefs data the widgets were drawn from, so the
        // test checks the mapping rather than the served numbers.
        List<DailyForecastBean> days = WeatherPrefs.getInstance().dailyForecastLiveData().getValue().data.dailyForecasts;
        LocationModel location = WeatherPrefs.getInstance().locationLiveData().getValue();
        ViewGroup plainGrid = widgets.getViewFor(plain).findViewById(R.id.grid_daily_weather);
        ViewGroup transparentGrid = widgets.getViewFor(transparent).findViewById(R.id.grid_daily_weather_touming);
        assertEquals(4, plainGrid.getChildCount());
        assertEquals(4, transparentGrid.getChildCount());
        for (int row = 0; row < 4; row++) {
            // row + 1 skips the first forecast day: grid row 0 shows day index 1, and row 3 shows
            // index 4.
            DailyForecastBean day = days.get(row + 1);
            // Formatted in the location's own time zone, so an epoch near midnight falls on the
            // weekday the city sees.
            String weekday = DateFormatUtils.formatWeekday(day.getEpochDateMillis(), location.getTimeZone().toTimeZone());
            // Min first, then max, in Celsius; for example a min of 6 and a max of 12 give
            // "6°/12°".
            String range = day.getTempMinC() + "°/" + day.getTempMaxC() + "°";
            View entry = plainGrid.getChildAt(row);
            assertEquals(weekday, ((TextView) entry.findViewById(R.id.tv_week_day)).getText().toString());
            assertEquals(range, ((TextView) entry.findViewById(R.id.tv_item_temp)).getText().toString());
            entry = transparentGrid.getChildAt(row);
            assertEquals(weekday, ((TextView) entry.findViewById(R.id.tv_week_day_touming)).getText().toString());
            assertEquals(range, ((TextView) entry.findViewById(R.id.tv_item_temp_touming)).getText().toString());
        }
    }

    @Test
    public void widgetsPlacedBeforeAnyWeatherKeepTheirEmptyLayout() {
        // The refresh each placed widget asks for is queued, not run.
        StandInWeather.startWorkManager(command -> { });
        int[] ids = new int[WIDGETS.length];
        for (int i = 0; i < WIDGETS.length; i++) {
            ids[i] = place(WIDGETS[i]);
        }
        // What the refresh hands on when nothing is stored or fetched yet.
        WorkScheduler.getInstance().onWeatherUpdated(app, Resource.error("no weather", null), null,
                Resource.error("no weather", null), null);
        for (int i = 0; i < WIDGETS.length; i++) {
            // An update carrying error resources with null data must leave every temperature view
            // reading "--".
            assertEquals(((Class) WIDGETS[i][0]).getSimpleName(), "--", text(ids[i], WIDGETS[i][2]));
        }
    }
}
