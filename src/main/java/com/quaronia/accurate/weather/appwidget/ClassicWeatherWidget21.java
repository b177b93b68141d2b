/*
 * Drives a 2x1 weather widget whose background darkness comes from AppWidgetConfig.
 * updateAllWidgets finds every placed instance and passes each id to drawWidget. drawWidget reads
 * that instance's stored alpha, builds a complete RemoteViews and pushes it, and sections without
 * data keep the layout defaults. System updates and the refresh tap push only the bare layout and
 * ask WorkScheduler to schedule an update, so the click handlers exist only after a draw that had
 * current conditions.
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
public class ClassicWeatherWidget21 extends AppWidgetProvider {
    /**
     * The refresh broadcast action; createRefreshPendingIntent sends it and onReceive matches it.
     */
    private static final String ACTION_REFRESH = "com.quaronia.accurate.weather.appwidget.ClassicWeatherWidget21.REFRSH";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with no intent or no action stop here, before super.onReceive.
        if (intent == null || intent.getAction() == null) {
            return;
        }
        String action = intent.getAction();
        switch (action) {
            case ACTION_REFRESH:
                // Resets every instance to the bare layout, then asks for new data.
                refreshWidget(context);
                WorkScheduler.getInstance().scheduleUpdate();
                break;
        }
        // All other actions still reach the standard AppWidgetProvider dispatch.
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // All instances, not only appWidgetIds, receive the empty layout.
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
        // Logs analytics events when the first instance is added, tagged with this widget kind.
        AnalyticsLogger.logEvent("Widget相关", "添加widget种类", "classic_21");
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
     * Pushes the plain layout with no background, text or click handlers, which clears any content
     * drawn earlier.
     */
    public static void updateWidget(Context context) {
        ComponentName thisWidget = new ComponentName(context, ClassicWeatherWidget21.class);
        final RemoteViews appWidgetViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout_2x1_transparent);
        AppWidgetManager.getInstance(context).updateAppWidget(thisWidget, appWidgetViews);
    }

    public static void createRefreshPendingIntent(Context context, RemoteViews appWidgetViews) {
        Intent refreshTapIntent = new Intent(context, ClassicWeatherWidget21.class)
                .setAction(ACTION_REFRESH);
        // The fixed request code 0 with FLAG_UPDATE_CURRENT returns the same PendingIntent on
        // every call.
        PendingIntent refreshOnTapPendingIntent = PendingIntent.getBroadcast(context, 0, refreshTapIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        appWidgetViews.setOnClickPendingIntent(R.id.img_widget_refresh, refreshOnTapPendingIntent);
    }

    public static void refreshWidget(Context context) {
        ComponentName thisWidget = new ComponentName(context, ClassicWeatherWidget21.class);
        // Has the same effect as updateWidget.
        RemoteViews appWidgetViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout_2x1_transparent);
        AppWidgetManager.getInstance(context).updateAppWidget(thisWidget, appWidgetViews);
    }

    /**
     * Updates all widgets of this provider with the given weather data.
     */
    public static void updateAllWidgets(Context context, Resource<CurrentConditionModel> resourceConditionModel, Resource<DailyForecastModel> resourceDailyForecastModel, LocationModel locationModel) {
        // No condition resource means nothing is drawn. With no placed instances the loop does not
        // run.
        if (resourceConditionModel == null) {
            return;
        }

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, ClassicWeatherWidget21.class));

        for (int widgetId : appWidgetIds) {
            drawWidget(context, widgetId, resourceConditionModel, resourceDailyForecastModel, locationModel);
        }
    }

    public static void drawWidget(Context context, int appWidgetId, Resource<CurrentConditionModel> resourceConditionModel, Resource<DailyForecastModel> resourceDailyForecastModel, LocationModel locationModel) {
        if (resourceConditionModel == null) {
            return;
        }

        // A new RemoteViews is built on each call, so the updateAppWidget at the end replaces the
        // instance's entire view state.
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout_2x1_transparent);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

        // Only the stored alpha is read, and the RGB stays black. An alpha of 0.5 gives (int)
        // 127.5 = 127, a half-opaque black. An instance that was never set reads 0 and is fully
        // transparent.
        views.setInt(R.id.widget_root, "setBackgroundColor", Color.argb((int) (255 * AppWidgetConfig.getInstance().widgetConfig21.getAlpha(appWidgetId)), 0, 0, 0));

        // Both a location and its time zone are needed; otherwise the clock views keep their
        // default zone and the location text is left unset.
        if (locationModel != null && locationModel.getTimeZone() != null) {
            // Set the clock time
            String timeZoneId = locationModel.getTimeZone().getName();

            // Calls each clock view's setTimeZone(String) method by name with the zone's name.
            views.setString(R.id.tc_date, "setTimeZone", timeZoneId);
            views.setString(R.id.tc_time, "setTimeZone", timeZoneId);
            views.setString(R.id.tc_time_ap, "setTimeZone", timeZoneId);

            // Set city
            views.setTextViewText(R.id.tv_location, " | " + locationModel.getLocationName());
        }

        // Only the first daily forecast is shown, and only when the list exists and is not empty.
        if (resourceDailyForecastModel != null && resourceDailyForecastModel.data != null && resourceDailyForecastModel.data.dailyForecasts != null && !resourceDailyForecastModel.data.dailyForecasts.isEmpty()) {
            DailyForecastBean dailyForecastBean = resourceDailyForecastModel.data.dailyForecasts.get(0);

            // A unit setting of 0 means Celsius, and anything else Fahrenheit. The minimum comes
            // first, so min 12 and max 20 give "12° ~ 20 °".
            if (SettingsStore.getTemperatureUnit(context) == 0) {
                views.setTextViewText(R.id.tv_temp_max_min, String.format(Locale.getDefault(), "%d° ~ %d °", dailyForecastBean.getTempMinC(), dailyForecastBean.getTempMaxC()));
            } else {
                views.setTextViewText(R.id.tv_temp_max_min, String.format(Locale.getDefault(), "%d° ~ %d °", dailyForecastBean.getTempMinF(), dailyForecastBean.getTempMaxF()));

            }
        }

        // The icon, description, current temperature and both click handlers all require current
        // conditions.
        CurrentConditionModel conditionModel = resourceConditionModel.data;
        if (conditionModel != null) {

            views.setImageViewResource(R.id.img_icon, WeatherIconMapper.getWeatherIconMipmap(conditionModel.getIconId(), conditionModel.isDayTime()));
            views.setTextViewText(R.id.tv_weather_desc, conditionModel.getWeatherDesc());

            if (SettingsStore.getTemperatureUnit(context) == 0) {
                // The temperature is rounded to the nearest whole degree, so 21.6 shows as "22°".
                views.setTextViewText(R.id.tv_temp, Math.round(conditionModel.getTempC()) + "°");
            } else {
                views.setTextViewText(R.id.tv_temp, Math.round(conditionModel.getTempF()) + "°");
            }

            // Create an intent to launch HomeActivity
            views.setOnClickPendingIntent(R.id.widget_root, HomeActivity.createPendingIntent(context, "ACTION_FROM_WIDGET"));
            // Makes the refresh icon broadcast ACTION_REFRESH back to this provider.
            createRefreshPendingIntent(context, views);

        }


        appWidgetManager.updateAppWidget(appWidgetId, views);
    }
}
