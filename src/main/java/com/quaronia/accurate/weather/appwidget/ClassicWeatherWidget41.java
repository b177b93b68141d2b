/*
 * Drives a 4x1 weather widget with a clock, location, forecast range and current conditions.
 * updateAllWidgets looks up every placed instance and calls drawWidget for each. drawWidget
 * applies that instance's stored background alpha, fills whatever data is present and pushes a
 * complete RemoteViews. System updates and refresh taps push only the bare layout and ask
 * WorkScheduler to schedule an update, so the content returns only once drawWidget runs again.
 */
package com.quaronia.accurate.weather.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
 * Implementation of App Widget functionality.
 */
public class ClassicWeatherWidget41 extends AppWidgetProvider {
    /**
     * The action string shared by the refresh PendingIntent and the switch in onReceive.
     */
    private static final String ACTION_REFRESH = "com.quaronia.accurate.weather.appwidget.ClassicWeatherWidget41.REFRSH";

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing intent or action ends here, and super.onReceive is not reached.
        if (intent == null || intent.getAction() == null) {
            return;
        }
        String action = intent.getAction();
        switch (action) {
            case ACTION_REFRESH:
                // Clears every instance to the bare layout, then schedules new data.
                refreshWidget(context);
                WorkScheduler.getInstance().scheduleUpdate();
                break;
        }
        // Standard widget broadcasts still go through the superclass dispatch.
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Every instance of this provider gets the empty layout, whichever ids were passed in.
        updateWidget(context);
        WorkScheduler.getInstance().scheduleUpdate();
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);

    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        AnalyticsLogger.logEvent("添加Widget");
        // Analytics events for the first added instance, tagged with this widget kind.
        AnalyticsLogger.logEvent("Widget相关", "添加widget种类", "classic_41");
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        AnalyticsLogger.logEvent("移除Widget");
    }

    /**
     * Sends the layout with nothing set on it, which wipes any content drawn earlier.
     */
    public static void updateWidget(Context context) {
        ComponentName thisWidget = new ComponentName(context, ClassicWeatherWidget41.class);
        RemoteViews appWidgetViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout_4x1_transparent);
        AppWidgetManager.getInstance(context).updateAppWidget(thisWidget, appWidgetViews);
    }

    public static void createRefreshPendingIntent(Context context, RemoteViews appWidgetViews) {
        Intent refreshTapIntent = new Intent(context, ClassicWeatherWidget41.class)
                .setAction(ACTION_REFRESH);
        // Request code 0 with FLAG_UPDATE_CURRENT means every call yields the same PendingIntent.
        PendingIntent refreshOnTapPendingIntent = PendingIntent.getBroadcast(context, 0, refreshTapIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        appWidgetViews.setOnClickPendingIntent(R.id.img_widget_refresh, refreshOnTapPendingIntent);
    }

    public static void refreshWidget(Context context) {
        ComponentName thisWidget = new ComponentName(context, ClassicWeatherWidget41.class);
        // Same effect as updateWidget.
        RemoteViews appWidgetViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout_4x1_transparent);
        AppWidgetManager.getInstance(context).updateAppWidget(thisWidget, appWidgetViews);
    }

    /**
     * Updates all widgets of this provider with the given weather data.
     */
    public static void updateAllWidgets(Context context, Resource<CurrentConditionModel> resourceConditionModel, Resource<DailyForecastModel> resourceDailyForecastModel, LocationModel locationModel) {
        // Nothing is drawn without a condition resource. An empty id array skips the loop.
        if(resourceConditionModel == null){
            return;
        }

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int [] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, ClassicWeatherWidget41.class));

        for (int widgetId: appWidgetIds ) {
            drawWidget(context, widgetId, resourceConditionModel, resourceDailyForecastModel, locationModel);
        }
    }

    public static void drawWidget(Context context, int appWidgetId, Resource<CurrentConditionModel> resourceConditionModel, Resource<DailyForecastModel> resourceDailyForecastModel, LocationModel locationModel) {
        if(resourceConditionModel == null){
            return;
        }

        // A fresh RemoteViews per call means the updateAppWidget at the end replaces everything
        // previously shown for this id.
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout_4x1_transparent);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

        // The background is black, with opacity taken from widgetConfig41's alpha. An alpha of 0.8
        // gives (int) 204.0 = 204. An unset instance reads 0 and is fully transparent.
        views.setInt(R.id.widget_root, "setBackgroundColor", Color.argb((int) (255 * AppWidgetConfig.getInstance().widgetConfig41.getAlpha(appWidgetId)), 0, 0, 0));

        // Needs both the location and its time zone; without them the clocks keep their default
        // zone and no location text is set.
        if(locationModel != null && locationModel.getTimeZone() != null){
            // Set the clock time
            String timeZoneId = locationModel.getTimeZone().getName();

            // Invokes setTimeZone(String) on each clock view by method name.
            views.setString(R.id.tc_date,"setTimeZone",timeZoneId);
            views.setString(R.id.tc_time,"setTimeZone",timeZoneId);
            views.setString(R.id.tc_time_ap,"setTimeZone",timeZoneId);

            // Set city
            views.setTextViewText(R.id.tv_location," \u00B7 " + locationModel.getLocationName());
        }

        // Uses the first daily forecast only, and only when the list is present and not empty.
        if(resourceDailyForecastModel != null && resourceDailyForecastModel.data != null && resourceDailyForecastModel.data.dailyForecasts != null && !resourceDailyForecastModel.data.dailyForecasts.isEmpty()){
            DailyForecastBean dailyForecastBean = resourceDailyForecastModel.data.dailyForecasts.get(0);

            // A unit of 0 picks the Celsius getters, and any other value the Fahrenheit ones. The
            // minimum is printed first: min 5 and max 14 give "5° ~ 14 °".
            if (SettingsStore.getTemperatureUnit(context) == 0) {
                views.setTextViewText(R.id.tv_temp_max_min, String.format(Locale.getDefault(), "%d° ~ %d °", dailyForecastBean.getTempMinC(), dailyForecastBean.getTempMaxC()));
            } else {
                views.setTextViewText(R.id.tv_temp_max_min, String.format(Locale.getDefault(), "%d° ~ %d °", dailyForecastBean.getTempMinF(), dailyForecastBean.getTempMaxF()));

            }
        }

        CurrentConditionModel conditionModel = resourceConditionModel.data;
        // The icon, description, temperature and both click handlers are drawn only when current
        // conditions exist.
        if(conditionModel != null){

            views.setImageViewResource(R.id.img_icon, WeatherIconMapper.getWeatherIconMipmap(conditionModel.getIconId(), conditionModel.isDayTime()));
            views.setTextViewText(R.id.tv_weather_desc, conditionModel.getWeatherDesc());

            if (SettingsStore.getTemperatureUnit(context) == 0) {
                // The value is rounded to the nearest integer, so -3.4 shows as "-3°".
                views.setTextViewText(R.id.tv_temp,  Math.round(conditionModel.getTempC()) + "°");
            } else {
                views.setTextViewText(R.id.tv_temp, Math.round(conditionModel.getTempF()) + "°");
            }

            // Create an intent to launch HomeActivity
            views.setOnClickPendingIntent(R.id.widget_root, HomeActivity.createPendingIntent(context, "ACTION_FROM_WIDGET"));
            // Wires the refresh icon to the ACTION_REFRESH broadcast for this provider.
            createRefreshPendingIntent(context, views);

        }

        appWidgetManager.updateAppWidget(appWidgetId, views);
    }
}
