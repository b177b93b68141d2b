/*
 * Maps data binding layouts to their binding classes. The static block calls add once per layout,
 * and add fills three tables kept in step: layout id to factory, layout id to expected root tag,
 * and root tag back to layout id. getDataBinder checks that the inflated root view carries the
 * expected tag before it constructs the binding. getLayoutId turns a tag back into an id, or 0
 * when the tag is unknown. The tables are written only during class initialization and are only
 * read after that.
 */
package com.quaronia.accurate.weather;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.view.View;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.databinding.ActivityMainBindingImpl;
import com.quaronia.accurate.weather.databinding.AdMainWallBindingImpl;
import com.quaronia.accurate.weather.databinding.AdWall2BindingImpl;
import com.quaronia.accurate.weather.databinding.AirAndPollenListBindingImpl;
import com.quaronia.accurate.weather.databinding.AirPollenItemBindingImpl;
import com.quaronia.accurate.weather.databinding.AlphaSettingActivityBindingImpl;
import com.quaronia.accurate.weather.databinding.AqiBindingImpl;
import com.quaronia.accurate.weather.databinding.CityItemBindingImpl;
import com.quaronia.accurate.weather.databinding.CitySelectItemBindingImpl;
import com.quaronia.accurate.weather.databinding.CurrentDetailsBindingImpl;
import com.quaronia.accurate.weather.databinding.CurrentWeatherBindingImpl;
import com.quaronia.accurate.weather.databinding.DailyCardBindingImpl;
import com.quaronia.accurate.weather.databinding.DailyDetailBindingImpl;
import com.quaronia.accurate.weather.databinding.DailyForecastBindingImpl;
import com.quaronia.accurate.weather.databinding.DailyForecastItemBindingImpl2;
import com.quaronia.accurate.weather.databinding.DailyForecastItemBindingImpl;
import com.quaronia.accurate.weather.databinding.DailyPagerBindingImpl;
import com.quaronia.accurate.weather.databinding.DrawerSettingBindingImpl;
import com.quaronia.accurate.weather.databinding.DrawerSettingFooterBindingImpl;
import com.quaronia.accurate.weather.databinding.EditLocationBindingImpl;
import com.quaronia.accurate.weather.databinding.FragmentAlertBindingImpl;
import com.quaronia.accurate.weather.databinding.FragmentCitySearchBindingImpl;
import com.quaronia.accurate.weather.databinding.GameCardBindingImpl;
import com.quaronia.accurate.weather.databinding.HolderOutdoorBindingImpl;
import com.quaronia.accurate.weather.databinding.HolderRadarMapBindingImpl;
import com.quaronia.accurate.weather.databinding.HomeFragmentBindingImpl;
import com.quaronia.accurate.weather.databinding.HourlyCardBindingImpl;
import com.quaronia.accurate.weather.databinding.HourlyForecastItemBindingImpl;
import com.quaronia.accurate.weather.databinding.IconSetItemBindingImpl;
import com.quaronia.accurate.weather.databinding.IndicesPageFragmentBindingImpl;
import com.quaronia.accurate.weather.databinding.LocationConfirmBindingImpl;
import com.quaronia.accurate.weather.databinding.MainActivityBindingImpl;
import com.quaronia.accurate.weather.databinding.MenuCityItemBindingImpl;
import com.quaronia.accurate.weather.databinding.NotificationThemeBindingImpl;
import com.quaronia.accurate.weather.databinding.NotificationThemeDialogBindingImpl;
import com.quaronia.accurate.weather.databinding.PrivacyDialogBinding;
import com.quaronia.accurate.weather.databinding.SelectLocationBindingImpl;
import com.quaronia.accurate.weather.databinding.SettingFragmentBindingImpl;
import com.quaronia.accurate.weather.databinding.SplashFragmentBindingImpl;
import com.quaronia.accurate.weather.databinding.StyleIconBindingImpl;
import com.quaronia.accurate.weather.databinding.StyleNotificationBindingImpl;
import com.quaronia.accurate.weather.databinding.StyleWidgetBindingImpl;
import com.quaronia.accurate.weather.databinding.SunMoonCardBindingImpl;
import com.quaronia.accurate.weather.databinding.TopCityBindingImpl;
import com.quaronia.accurate.weather.databinding.WeatherLockerHoursBindingImpl;
import com.quaronia.accurate.weather.databinding.WidgetBindingImpl;
import com.quaronia.accurate.weather.databinding.WidgetTipsDialogBindingImpl;
import com.quaronia.accurate.weather.databinding.WindCardBindingImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's layout mapper: for each data binding layout, the binding class built for a view
 * inflated from it. A layout missing here makes DataBindingUtil.inflate return null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Builds the binding of one layout for its inflated root view.
     */
    private interface BindingFactory {
        /**
         * Every registered binding class supplies a constructor of exactly this shape, which the
         * static block uses as a method reference.
         */
        ViewDataBinding create(DataBindingComponent component, View view);
    }

    /**
     * Keyed by layout resource id. A missing key is how getDataBinder recognises a layout this
     * mapper does not bind.
     */
    private static final SparseArray<BindingFactory> BINDINGS = new SparseArray<>();
    /**
     * Has the same keys as BINDINGS because add writes both, so a layout with a factory always has
     * a tag here.
     */
    private static final SparseArray<String> ROOT_TAGS = new SparseArray<>();
    /**
     * The inverse of ROOT_TAGS, keyed by the tag string, for getLayoutId.
     */
    private static final Map<String, Integer> LAYOUT_IDS = new HashMap<>();

    static {
        // The name string on each line must match the tag that the layout's root view carries
        // after inflation, or getDataBinder rejects every view of that layout.
        add(R.layout.item_air_and_pollen, "item_air_and_pollen", AirPollenItemBindingImpl::new);
        add(R.layout.activity_alpha_setting, "activity_alpha_setting", AlphaSettingActivityBindingImpl::new);
        add(R.layout.item_city, "item_city", CityItemBindingImpl::new);
        add(R.layout.item_city_select, "item_city_select", CitySelectItemBindingImpl::new);
        add(R.layout.fragment_daily_detail, "fragment_daily_detail", DailyDetailBindingImpl::new);
        add(R.layout.fragment_daily_forecast, "fragment_daily_forecast", DailyForecastBindingImpl::new);
        add(R.layout.item_daily_forecast2, "item_daily_forecast2", DailyForecastItemBindingImpl::new);
        add(R.layout.item_daily_forecast, "item_daily_forecast", DailyForecastItemBindingImpl2::new);
        add(R.layout.fragment_daily_pager, "fragment_daily_pager", DailyPagerBindingImpl::new);
        add(R.layout.fragment_drawer_setting, "fragment_drawer_setting", DrawerSettingBindingImpl::new);
        add(R.layout.drawer_setting_footer, "drawer_setting_footer", DrawerSettingFooterBindingImpl::new);
        add(R.layout.fragment_edit_location, "fragment_edit_location", EditLocationBindingImpl::new);
        add(R.layout.fragment_alert, "fragment_alert", FragmentAlertBindingImpl::new);
        add(R.layout.fragment_city_search, "fragment_city_search", FragmentCitySearchBindingImpl::new);
        add(R.layout.fragment_home, "fragment_home", HomeFragmentBindingImpl::new);
        add(R.layout.item_hourly_forest, "item_hourly_forest", HourlyForecastItemBindingImpl::new);
        add(R.layout.item_icon_set, "item_icon_set", IconSetItemBindingImpl::new);
        add(R.layout.fragment_indices_page, "fragment_indices_page", IndicesPageFragmentBindingImpl::new);
        add(R.layout.activity_alert, "activity_alert", MainActivityBindingImpl::new);
        add(R.layout.item_menu_city, "item_menu_city", MenuCityItemBindingImpl::new);
        add(R.layout.item_notification_theme, "item_notification_theme", NotificationThemeBindingImpl::new);
        add(R.layout.dialog_notification_theme_apply, "dialog_notification_theme_apply", NotificationThemeDialogBindingImpl::new);
        add(R.layout.dialog_privacy, "dialog_privacy", PrivacyDialogBinding::new);
        add(R.layout.item_select_locatioin, "item_select_locatioin", SelectLocationBindingImpl::new);
        add(R.layout.fragment_setting, "fragment_setting", SettingFragmentBindingImpl::new);
        add(R.layout.fragment_splash, "fragment_splash", SplashFragmentBindingImpl::new);
        add(R.layout.item_top_city, "item_top_city", TopCityBindingImpl::new);
        add(R.layout.item_weather_locker_hours, "item_weather_locker_hours", WeatherLockerHoursBindingImpl::new);
        add(R.layout.item_widget, "item_widget", WidgetBindingImpl::new);

        // Registration order does not matter, because each layout id gets its own entries.
        add(R.layout.activity_main, "activity_main", ActivityMainBindingImpl::new);
        add(R.layout.holder_ad_main_wall, "holder_ad_main_wall", AdMainWallBindingImpl::new);
        add(R.layout.holder_ad_wall2, "holder_ad_wall2", AdWall2BindingImpl::new);
        add(R.layout.holder_air_and_pollen, "holder_air_and_pollen", AirAndPollenListBindingImpl::new);
        add(R.layout.holder_aqi, "holder_aqi", AqiBindingImpl::new);
        add(R.layout.holder_weather_detail, "holder_weather_detail", CurrentDetailsBindingImpl::new);
        add(R.layout.holder_weather_current, "holder_weather_current", CurrentWeatherBindingImpl::new);
        add(R.layout.holder_weather_daily, "holder_weather_daily", DailyCardBindingImpl::new);
        add(R.layout.holder_rec_item, "holder_rec_item", GameCardBindingImpl::new);
        add(R.layout.holder_outdoor, "holder_outdoor", HolderOutdoorBindingImpl::new);
        add(R.layout.holder_radar_map, "holder_radar_map", HolderRadarMapBindingImpl::new);
        add(R.layout.holder_weather_hourly, "holder_weather_hourly", HourlyCardBindingImpl::new);
        add(R.layout.dialog_location_confirm, "dialog_location_confirm", LocationConfirmBindingImpl::new);
        add(R.layout.fragment_style_icon, "fragment_style_icon", StyleIconBindingImpl::new);
        add(R.layout.fragment_style_notification, "fragment_style_notification", StyleNotificationBindingImpl::new);
        add(R.layout.fragment_style_widget, "fragment_style_widget", StyleWidgetBindingImpl::new);
        add(R.layout.holder_weather_sun_moon, "holder_weather_sun_moon", SunMoonCardBindingImpl::new);
        add(R.layout.dialog_widget_tips, "dialog_widget_tips", WidgetTipsDialogBindingImpl::new);
        add(R.layout.holder_weather_wind, "holder_weather_wind", WindCardBindingImpl::new);
    }

    /**
     * Example: add(R.layout.item_city, "item_city", CityItemBindingImpl::new) stores the factory
     * under the id, stores "layout/item_city_0" as that id's tag, and maps "layout/item_city_0"
     * back to the id. SparseArray.put replaces an existing key, so registering the same id again
     * keeps only the last factory and tag.
     */
    private static void add(int layoutId, String layoutName, BindingFactory factory) {
        BINDINGS.put(layoutId, factory);
        // The _0 suffix is the index of the root view among the layout's roots; with a single root
        // it is always 0.
        ROOT_TAGS.put(layoutId, "layout/" + layoutName + "_0");
        LAYOUT_IDS.put("layout/" + layoutName + "_0", layoutId);
    }

    /**
     * The checks run in order: unknown layout, missing tag, wrong tag, then construction. Only the
     * last step creates anything.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unregistered id is answered with null before the view is touched, so even a view
        // without a tag passes here.
        BindingFactory factory = BINDINGS.get(layoutId);
        if (factory == null) {
            return null;
        }
        // Data binding inflation sets the root view's tag to the layout's tag string.
        final Object tag = view.getTag();
        // A root without a tag did not come from data binding inflation, so there is nothing to
        // compare.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // The root tag tells the view was inflated from this layout, so the binding's slots fit.
        if (!ROOT_TAGS.get(layoutId).equals(tag)) {
            // Reached for a tag that is not a String, or for another layout's tag, e.g.
            // "layout/item_top_city_0" when item_city was asked for.
            throw new IllegalArgumentException("The tag for " + ROOT_TAGS.get(layoutId) + " is invalid. Received: " + tag);
        }
        // The component is passed through unchanged, and the factory builds a new binding on every
        // call.
        return factory.create(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout has a merge root, so none binds several root views.
        return null;
    }

    /**
     * Goes from a root view's tag back to its layout, the reverse of what ROOT_TAGS gives.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both yield 0, which Android never assigns as a resource
        // id, so callers can test for 0.
        if (tag == null) {
            return 0;
        }
        Integer layoutId = LAYOUT_IDS.get(tag);
        // The null check guards the unboxing: returning a null Integer as an int would throw
        // NullPointerException.
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No BR class exists: the bindings number their variables themselves.
        return null;
    }
}
