/*
 * Checks the generated data binding classes against the app's layouts under Robolectric. LAYOUTS
 * pairs each layout with the binding class DataBindingUtil should produce, in insertion order. The
 * first test inflates every layout in a themed activity and collects one line per failure instead
 * of stopping at the first, then reports them together. A layout fails if inflation throws, if it
 * yields null or the wrong class, if its root is not linked back to the binding, or if any View
 * field on the binding or its generated superclasses is null. The second test binds a CityModel
 * parsed by Gson and reads the formatted text back.
 */
package com.quaronia.accurate.weather.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.accurate.live.weather.forecast.R;
import com.google.gson.Gson;
import com.wm.weather.accuapi.location.CityModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Each data binding layout inflates through DataBindingUtil into its own binding with every bound
 * view found, and a binding's expressions show its variable's values.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /** Layout id to the binding class DataBindingUtil must give for it. */
    private static final Map<Integer, Class<? extends ViewDataBinding>> LAYOUTS = new LinkedHashMap<>();

    static {
        LAYOUTS.put(R.layout.item_air_and_pollen, AirAndPollenItemBinding.class);
        LAYOUTS.put(R.layout.activity_alpha_setting, AlphaSettingActivityBinding.class);
        LAYOUTS.put(R.layout.item_city, CityItemBinding.class);
        LAYOUTS.put(R.layout.item_city_select, CitySelectItemBinding.class);
        LAYOUTS.put(R.layout.fragment_daily_detail, DailyDetailBinding.class);
        LAYOUTS.put(R.layout.fragment_daily_forecast, DailyForecastBinding.class);
        LAYOUTS.put(R.layout.item_daily_forecast2, DailyForecastItemBinding.class);
        // The names cross here: item_daily_forecast2 gives DailyForecastItemBinding, while
        // item_daily_forecast gives DailyForecastItemBinding2.
        LAYOUTS.put(R.layout.item_daily_forecast, DailyForecastItemBinding2.class);
        LAYOUTS.put(R.layout.fragment_daily_pager, DailyPagerBinding.class);
        LAYOUTS.put(R.layout.fragment_drawer_setting, DrawerSettingBinding.class);
        LAYOUTS.put(R.layout.drawer_setting_footer, DrawerSettingFooterBinding.class);
        LAYOUTS.put(R.layout.fragment_edit_location, EditLocationBinding.class);
        LAYOUTS.put(R.layout.fragment_alert, FragmentAlertBinding.class);
        LAYOUTS.put(R.layout.fragment_city_search, FragmentCitySearchBinding.class);
        LAYOUTS.put(R.layout.fragment_home, HomeFragmentBinding.class);
        LAYOUTS.put(R.layout.item_hourly_forest, HourlyForecastItemBinding.class);
        LAYOUTS.put(R.layout.item_icon_set, IconSetItemBinding.class);
        LAYOUTS.put(R.layout.fragment_indices_page, IndicesPageFragmentBinding.class);
        LAYOUTS.put(R.layout.activity_alert, AlertActivityBinding.class);
        LAYOUTS.put(R.layout.item_menu_city, MenuCityItemBinding.class);
        LAYOUTS.put(R.layout.item_notification_theme, NotificationThemeBinding.class);
        LAYOUTS.put(R.layout.dialog_notification_theme_apply, NotificationThemeDialogBinding.class);
        // dialog_privacy is expected to give DataBindingBase, a class not named after its layout.
        LAYOUTS.put(R.layout.dialog_privacy, DataBindingBase.class);
        LAYOUTS.put(R.layout.item_select_locatioin, SelectLocationBinding.class);
        LAYOUTS.put(R.layout.fragment_setting, SettingFragmentBinding.class);
        LAYOUTS.put(R.layout.fragment_splash, SplashFragmentBinding.class);
        LAYOUTS.put(R.layout.item_top_city, TopCityBinding.class);
        LAYOUTS.put(R.layout.item_weather_locker_hours, WeatherLockerHoursBinding.class);
        LAYOUTS.put(R.layout.item_widget, WidgetBinding.class);
        LAYOUTS.put(R.layout.activity_main, ActivityMainBinding.class);
        LAYOUTS.put(R.layout.holder_ad_main_wall, AdMainWallBinding.class);
        LAYOUTS.put(R.layout.holder_ad_wall2, AdWall2Binding.class);
        LAYOUTS.put(R.layout.holder_air_and_pollen, AirAndPollenListBinding.class);
        LAYOUTS.put(R.layout.holder_aqi, AqiBinding.class);
        LAYOUTS.put(R.layout.holder_weather_detail, CurrentDetailsBinding.class);
        LAYOUTS.put(R.layout.holder_weather_current, CurrentWeatherBinding.class);
        LAYOUTS.put(R.layout.holder_weather_daily, DailyCardBinding.class);
        LAYOUTS.put(R.layout.holder_rec_item, GameCardBinding.class);
        LAYOUTS.put(R.layout.holder_outdoor, HolderOutdoorBinding.class);
        LAYOUTS.put(R.layout.holder_radar_map, HolderRadarMapBinding.class);
        LAYOUTS.put(R.layout.holder_weather_hourly, HourlyCardBinding.class);
        LAYOUTS.put(R.layout.dialog_location_confirm, LocationConfirmBinding.class);
        LAYOUTS.put(R.layout.fragment_style_icon, StyleIconBinding.class);
        LAYOUTS.put(R.layout.fragment_style_notification, StyleNotificationBinding.class);
        LAYOUTS.put(R.layout.fragment_style_widget, StyleWidgetBinding.class);
        LAYOUTS.put(R.layout.holder_weather_sun_moon, SunMoonCardBinding.class);
        LAYOUTS.put(R.layout.dialog_widget_tips, WidgetTipsDialogBinding.class);
        LAYOUTS.put(R.layout.holder_weather_wind, WindCardBinding.class);
    }

    private AppCompatActivity activity;
    private LayoutInflater inflater;
    private FrameLayout parent;

    @Before
    public void setUp() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup() runs onCreate, so the layouts' theme attributes resolve
        // in this activity.
        controller.get().setTheme(R.style.AppTheme);
        activity = controller.setup().get();
        inflater = LayoutInflater.from(activity);
        // The parent supplies layout params for each root, but inflating with attachToParent false
        // keeps the views out of it, so they do not pile up.
        parent = new FrameLayout(activity);
    }

    @Test
    public void everyLayoutInflatesIntoItsBindingWithEachViewFound() throws Exception {
        List<String> failures = new ArrayList<>();
        for (Map.Entry<Integer, Class<? extends ViewDataBinding>> entry : LAYOUTS.entrySet()) {
            String name = activity.getResources().getResourceEntryName(entry.getKey());
            ViewDataBinding binding;
            try {
                // A layout whose generated code throws is recorded and skipped, so the remaining
                // layouts are still checked.
                binding = DataBindingUtil.inflate(inflater, entry.getKey(), parent, false);
            } catch (RuntimeException e) {
                failures.add(name + ": " + e);
                continue;
            }
            // null means DataBindingUtil found no generated binding for the layout id.
            if (binding == null) {
                failures.add(name + ": no binding");
                continue;
            }
            if (!entry.getValue().isInstance(binding)) {
                failures.add(name + ": " + binding.getClass().getName() + " is not a " + entry.getValue().getSimpleName());
                continue;
            }
            // getBinding(root) reads the binding registered on the root view; none, or a different
            // one, means the root is not tied to this binding.
            if (binding.getRoot() == null || DataBindingUtil.getBinding(binding.getRoot()) != binding) {
                failures.add(name + ": root not bound");
            }
            // Walks from the concrete class up to, but not including, ViewDataBinding. This checks
            // the View fields the generated base class declares for the layout as well as those of
            // its implementation.
            for (Class<?> type = binding.getClass(); type != ViewDataBinding.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    if (View.class.isAssignableFrom(field.getType())) {
                        // setAccessible lets the implementation's private View fields be read.
                        field.setAccessible(true);
                        if (field.get(binding) == null) {
                            failures.add(name + ": " + type.getSimpleName() + "." + field.getName() + " is null");
                        }
                    }
                }
            }
        }
        // All failures are joined one per line into a single message, so one run lists every
        // broken layout.
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    @Test
    public void cityItemShowsTheCity() {
        // fromJson on a String parses leniently, so single quotes and unquoted keys are accepted.
        CityModel city = new Gson().fromJson("{key:'328328',localizedName:'London',"
                + "administrativeArea:{localizedName:'England'},country:{localizedName:'United Kingdom'}}", CityModel.class);
        CityItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_city, parent, false);
        assertNotNull(binding);

        binding.setCity(city);
        // Bindings normally apply on the next frame; executePendingBindings applies them now so
        // the text can be read at once.
        binding.executePendingBindings();

        assertEquals("London", binding.tvCityName.getText().toString());
        assertEquals("- England/United Kingdom", binding.tvAdminCountry.getText().toString());
        assertEquals(city, binding.getCity());
    }
}
