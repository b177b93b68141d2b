package com.quaronia.accurate.weather.appwidget;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.display.DateFormatUtils;
import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.repository.WeatherRepository;
import com.quaronia.accurate.weather.ui.setting.StandInRepositories;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.quaronia.accurate.weather.work.RemoteUpdateWork;
import com.wm.weather.accuapi.location.LocationModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.List;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home-screen widgets placed with Robolectric's AppWidgetManager and drawn from London's
 * weather, fetched through WeatherRepository from the stand-in weather service.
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

    private static final String LONDON = "1001";

    private final Application app = RuntimeEnvironment.getApplication();

    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    private StandInRepositories standIn;

    private Resource<CurrentConditionModel> current;

    private Resource<DailyForecastModel> daily;

    private LocationModel location;

    @Before
    public void setUp() throws Exception {
        // WorkManager's work is queued but never run here.
        standIn = new StandInRepositories();
        WeatherRepository repository = standIn.weatherRepository;
        current = last(repository.getCurrentConditions(LONDON, true, true, false));
        daily = last(repository.getDailyForecast(10, LONDON, true, true, false));
        location = last(repository.getLocationByKey(LONDON));
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    private static <T> T last(Observable<T> source) {
        return source.subscribeOn(Schedulers.io()).blockingLast();
    }

    /** Hands the weather to every provider, as the refresh does. */
    private void updateAll(Resource<CurrentConditionModel> c, Resource<DailyForecastModel> d, LocationModel l) {
        ClassicWeatherWidget21.updateAllWidgets(app, c, d, l);
        ClassicWeatherWidget41.updateAllWidgets(app, c, d, l);
        ClassicWeatherWidget42.updateAllWidgets(app, c, d, l);
        NormalWeatherWidget42.updateAllWidgets(app, c, d, l);
        ClockSenseWidget.updateAllWidgets(app, c, d, l);
        AppolloWidget.updateAllWidgets(app, c, d, l);
        WeatherDailyWidget.updateAllWidgets(app, c, d, l);
        WeatherTransparentDailyWidget.updateAllWidgets(app, c, d, l);
    }

    @SuppressWarnings("unchecked")
    private int place(Object[] widget) {
        return widgets.createWidget((Class) widget[0], (Integer) widget[1]);
    }

    private String text(int widgetId, Object viewId) {
        return ((TextView) widgets.getViewFor(widgetId).findViewById((Integer) viewId)).getText().toString();
    }

    @Test
    public void eachPlacedWidgetDrawsTheWeatherInTheChosenUnitAndItsTapsWork() throws Exception {
        int[] ids = new int[WIDGETS.length];
        for (int i = 0; i < WIDGETS.length; i++) {
            ids[i] = place(WIDGETS[i]);
        }
        updateAll(current, daily, location);
        // The store of this test's App: one an earlier test made keeps that test's preferences.
        StandInRepositories.settings().setTemperatureUnit(1);
        for (int i = 0; i < WIDGETS.length; i++) {
            Object[] widget = WIDGETS[i];
            String name = ((Class) widget[0]).getSimpleName();
            assertEquals(name, "11°", text(ids[i], widget[2]));
            assertTrue(name, text(ids[i], widget[3]).endsWith("London"));
            assertEquals(name, "Partly sunny", text(ids[i], widget[4]));

            View view = widgets.getViewFor(ids[i]);
            view.findViewById((Integer) widget[5]).performClick();
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(name, "ACTION_FROM_WIDGET", opened.getAction());
            view.findViewById(R.id.img_widget_refresh).performClick();
            List<Intent> sent = shadowOf(app).getBroadcastIntents();
            Intent refresh = sent.get(sent.size() - 1);
            assertEquals(name, ((Class) widget[0]).getName(), refresh.getComponent().getClassName());
            assertTrue(name, refresh.getAction().endsWith(".REFRSH"));
        }
        // Fahrenheit once the unit is changed: 11.2 °C is 52 °F.
        updateAll(current, daily, location);
        for (int i = 0; i < WIDGETS.length; i++) {
            assertEquals(((Class) WIDGETS[i][0]).getSimpleName(), "52°", text(ids[i], WIDGETS[i][2]));
        }
    }

    /** Whether a RemoteUpdateWork is waiting to run. */
    private static boolean refreshQueued() throws Exception {
        for (WorkInfo info : WorkManager.getInstance().getWorkInfosByTag(RemoteUpdateWork.class.getName()).get()) {
            if (info.getState() == WorkInfo.State.ENQUEUED) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void placingAWidgetAndItsRefreshTapEachAskForARefresh() throws Exception {
        int id = place(WIDGETS[0]);
        assertTrue(refreshQueued());
        ClassicWeatherWidget21.updateAllWidgets(app, current, daily, location);
        WorkManager.getInstance().cancelAllWork().getResult().get();
        assertFalse(refreshQueued());

        // The tap's broadcast reaches the provider through its manifest entry.
        widgets.getViewFor(id).findViewById(R.id.img_widget_refresh).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(refreshQueued());
    }

    @Test
    public void dailyWidgetsShowOneEntryPerComingDay() {
        int plain = place(WIDGETS[6]);
        int transparent = place(WIDGETS[7]);
        updateAll(current, daily, location);
        List<DailyForecastBean> days = daily.data.dailyForecasts;
        ViewGroup plainGrid = widgets.getViewFor(plain).findViewById(R.id.grid_daily_weather);
        ViewGroup transparentGrid = widgets.getViewFor(transparent).findViewById(R.id.grid_daily_weather_touming);
        assertEquals(4, plainGrid.getChildCount());
        assertEquals(4, transparentGrid.getChildCount());
        for (int row = 0; row < 4; row++) {
            DailyForecastBean day = days.get(row + 1);
            String weekday = DateFormatUtils.formatWeekday(day.getEpochDateMillis(), location.getTimeZone().toTimeZone());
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
        int[] ids = new int[WIDGETS.length];
        for (int i = 0; i < WIDGETS.length; i++) {
            ids[i] = place(WIDGETS[i]);
        }
        // What the refresh hands on when nothing is stored or fetched yet.
        updateAll(Resource.error("no weather", null), Resource.error("no weather", null), null);
        for (int i = 0; i < WIDGETS.length; i++) {
            assertEquals(((Class) WIDGETS[i][0]).getSimpleName(), "--", text(ids[i], WIDGETS[i][2]));
        }
    }
}
