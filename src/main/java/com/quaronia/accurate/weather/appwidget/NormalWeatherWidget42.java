/*
 * Draws the 4x2 normal layout on every placed instance of this provider, with a background picture
 * chosen from the current condition. The refresh button's broadcast and the system update each put
 * the bare layout up and schedule an update through WorkScheduler. The fetched data comes back
 * through updateAllWidgets, which runs drawWidget per instance id. Each draw builds the views from
 * scratch, so any input that is missing leaves the layout's default in place.
 */
package com.quaronia.accurate.weather.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.display.AnalyticsLogger;
import com.quaronia.accurate.weather.display.WeatherIconMapper;
import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.settings.SettingsStore;
import com.quaronia.accurate.weather.ui.main.HomeActivity;
import com.quaronia.accurate.weather.work.WorkScheduler;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.Locale;

/**
 * The 4x2 normal widget ("Paradise"): clock, date, city and the current weather over a picture of
 * the weather, as WeatherDailyWidget shows it.
 */
public class NormalWeatherWidget42 extends AppWidgetProvider {
    /**
     * Must be the same constant in createRefreshPendingIntent and in onReceive's switch, or the
     * refresh tap would do nothing.
     */
    private static final String ACTION_REFRESH = "com.quaronia.accurate.weather.appwidget.NormalWeatherWidget42.REFRSH";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The early return also skips super.onReceive, so a broadcast without an action reaches no
        // callback.
        if (intent == null || intent.getAction() == null) {
            return;
        }
        String action = intent.getAction();
        // Only the refresh action is handled here. The system widget actions pass to
        // super.onReceive, which calls onUpdate, onEnabled or onDeleted.
        switch (action) {
            case ACTION_REFRESH:
                // Wipes the drawn data first; the picture, text and tap handlers come back only
                // when the scheduled update reaches updateAllWidgets.
                refreshWidget(context);
                WorkScheduler.getInstance().scheduleUpdate();
                break;
        }
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // The bare layout until the scheduled fetch is drawn through updateAllWidgets.
        updateWidget(context);
        WorkScheduler.getInstance().scheduleUpdate();
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        // onEnabled runs once, when the first instance of this provider is placed; the second
        // event carries the kind label normal_42.
        AnalyticsLogger.logEvent("添加Widget");
        AnalyticsLogger.logEvent("Widget相关", "添加widget种类", "normal_42");
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // One event per deletion call, whatever the number of ids.
        AnalyticsLogger.logEvent("移除Widget");
    }

    /**
     * The ComponentName form updates all instances at once with the bare layout, dropping the
     * background picture and the tap handlers. refreshWidget is the same.
     */
    public static void updateWidget(Context context) {
        ComponentName thisWidget = new ComponentName(context, NormalWeatherWidget42.class);
        RemoteViews appWidgetViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout_4x2_normal);
        AppWidgetManager.getInstance(context).updateAppWidget(thisWidget, appWidgetViews);
    }

    public static void createRefreshPendingIntent(Context context, RemoteViews appWidgetViews) {
        Intent refreshTapIntent = new Intent(context, NormalWeatherWidget42.class)
                .setAction(ACTION_REFRESH);
        // With request code 0 and FLAG_UPDATE_CURRENT, all instances share one PendingIntent. The
        // explicit NormalWeatherWidget42 target keeps it separate from the other providers'
        // refresh intents.
        PendingIntent refreshOnTapPendingIntent = PendingIntent.getBroadcast(context, 0, refreshTapIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        appWidgetViews.setOnClickPendingIntent(R.id.img_widget_refresh, refreshOnTapPendingIntent);
    }

    public static void refreshWidget(Context context) {
        ComponentName thisWidget = new ComponentName(context, NormalWeatherWidget42.class);
        RemoteViews appWidgetViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout_4x2_normal);
        AppWidgetManager.getInstance(context).updateAppWidget(thisWidget, appWidgetViews);
    }

    /**
     * Updates all widgets of this provider with the given weather data.
     */
    public static void updateAllWidgets(Context context, Resource<CurrentConditionModel> resourceConditionModel, Resource<DailyForecastModel> resourceDailyForecastModel, LocationModel locationModel) {
        // Nothing is drawn without a condition resource; when no instance is placed the id array
        // is empty and the loop is skipped.
        if (resourceConditionModel == null) {
            return;
        }

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, NormalWeatherWidget42.class));

        for (int widgetId : appWidgetIds) {
            drawWidget(context, widgetId, resourceConditionModel, resourceDailyForecastModel, locationModel);
        }
    }

    public static void drawWidget(Context context, int appWidgetId, Resource<CurrentConditionModel> resourceConditionModel, Resource<DailyForecastModel> resourceDailyForecastModel, LocationModel locationModel) {
        if (resourceConditionModel == null) {
            return;
        }

        // A fresh RemoteViews replaces the previous picture and texts entirely, so nothing carries
        // over between draws.
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout_4x2_normal);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

        // Clocks in the city's zone, the city after the date.
        if (locationModel != null && locationModel.getTimeZone() != null) {
            String timeZoneId = locationModel.getTimeZone().getName();
            // TextClock.setTimeZone is invoked by zone id on the date and on both clock views.
            // Without a zone, all three keep the device's zone.
            views.setString(R.id.tc_date, "setTimeZone", timeZoneId);
            views.setString(R.id.tc_time, "setTimeZone", timeZoneId);
            views.setString(R.id.tc_time_ap, "setTimeZone", timeZoneId);
            views.setTextViewText(R.id.tv_location, " \u00B7 " + locationModel.getLocationName());
        }

        // Today's range, minimum first.
        if (resourceDailyForecastModel != null && resourceDailyForecastModel.data != null && resourceDailyForecastModel.data.dailyForecasts != null && !resourceDailyForecastModel.data.dailyForecasts.isEmpty()) {
            DailyForecastBean dailyForecastBean = resourceDailyForecastModel.data.dailyForecasts.get(0);
            // Unit 0 takes the Celsius getters and every other value takes Fahrenheit; a minimum
            // of -4 and a maximum of 5 reads "-4° ~ 5 °". %d requires integer values, otherwise
            // format throws IllegalFormatConversionException.
            if (SettingsStore.getTemperatureUnit(context) == 0) {
                views.setTextViewText(R.id.tv_temp_max_min, String.format(Locale.getDefault(), "%d° ~ %d °", dailyForecastBean.getTempMinC(), dailyForecastBean.getTempMaxC()));
            } else {
                views.setTextViewText(R.id.tv_temp_max_min, String.format(Locale.getDefault(), "%d° ~ %d °", dailyForecastBean.getTempMinF(), dailyForecastBean.getTempMaxF()));
            }
        }

        CurrentConditionModel conditionModel = resourceConditionModel.data;
        if (conditionModel != null) {
            views.setImageViewResource(R.id.img_icon, WeatherIconMapper.getWeatherIconMipmap(conditionModel.getIconId(), conditionModel.isDayTime()));
            views.setTextViewText(R.id.tv_weather_desc, conditionModel.getWeatherDesc());
            // The same icon id and day flag that choose the small icon also choose the full
            // background picture, so both change together.
            views.setImageViewResource(R.id.img_weather_bg, WeatherIconMapper.getWidgetIconRes(conditionModel.getIconId(), conditionModel.isDayTime()));

            if (SettingsStore.getTemperatureUnit(context) == 0) {
                // Math.round rounds half up: 9.5 shows "10°" and -9.5 shows "-9°".
                views.setTextViewText(R.id.tv_temp, Math.round(conditionModel.getTempC()) + "°");
            } else {
                views.setTextViewText(R.id.tv_temp, Math.round(conditionModel.getTempF()) + "°");
            }

            // The tap handlers are set only in this branch, so an instance drawn without condition
            // data has none.
            views.setOnClickPendingIntent(R.id.widget_root, HomeActivity.createPendingIntent(context, "ACTION_FROM_WIDGET"));
            createRefreshPendingIntent(context, views);
        }

        // Reached for every non-null resource, even if each section above was skipped.
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }
}
