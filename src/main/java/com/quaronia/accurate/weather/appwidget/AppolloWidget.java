/*
 * Drives a 4x2 clock-and-weather home-screen widget. New weather data enters through
 * updateAllWidgets, which finds every placed instance of this provider and passes each id to
 * drawWidget. drawWidget builds a complete RemoteViews from scratch and pushes it, so any section
 * skipped for missing data shows the layout's defaults. System updates and the refresh tap push
 * only the bare layout and ask WorkScheduler to schedule an update.
 */
package com.quaronia.accurate.weather.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.display.AnalyticsLogger;
import com.quaronia.accurate.weather.display.AppUtils;
import com.quaronia.accurate.weather.display.WeatherIconMapper;
import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.settings.SettingsStore;
import com.quaronia.accurate.weather.ui.main.HomeActivity;
import com.quaronia.accurate.weather.work.WorkScheduler;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.Calendar;
import java.util.Locale;

/**
 * Implementation of App Widget functionality.
 */
public class AppolloWidget extends AppWidgetProvider {
    /**
     * The broadcast action sent by the refresh icon back to this provider;
     * createRefreshPendingIntent and onReceive must use the same value.
     */
    private static final String ACTION_REFRESH = "com.quaronia.accurate.weather.appwidget.clock.AppolloWidget.REFRSH";
    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or action returns before super.onReceive, so such broadcasts reach none of
        // the standard callbacks.
        if(intent == null || intent.getAction() == null){
            return;
        }
        String action = intent.getAction();
        switch (action){
            case ACTION_REFRESH:
                // A refresh tap resets every instance to the bare layout, then asks the scheduler
                // for new data.
                refreshWidget(context);
                WorkScheduler.getInstance().scheduleUpdate();
                break;
        }
        // Still called for every other action, so the standard widget broadcasts are passed on to
        // onUpdate, onDeleted and the rest.
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Pushes the empty layout to all instances of this provider, not only to appWidgetIds;
        // weather content appears only after drawWidget runs.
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
        // Logs analytics events when the first instance of this provider is added, tagged with
        // this widget kind.
        AnalyticsLogger.logEvent("添加Widget");
        AnalyticsLogger.logEvent("Widget相关", "添加widget种类", "clock_42");

    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // One event is logged per deletion broadcast, however many ids it carries.
        AnalyticsLogger.logEvent("移除Widget");
    }

    /**
     * Replaces every instance with the plain layout and sets no text, time zone or click handlers,
     * so any content drawn earlier is cleared.
     */
    public static void updateWidget(Context context) {
        ComponentName thisWidget = new ComponentName(context, AppolloWidget.class);
        RemoteViews appWidgetViews = new RemoteViews(context.getPackageName(), R.layout.widget_weather_apollo_4x2);
        AppWidgetManager.getInstance(context).updateAppWidget(thisWidget, appWidgetViews);
    }

    public static void createRefreshPendingIntent(Context context, RemoteViews appWidgetViews) {
        Intent refreshTapIntent = new Intent(context, AppolloWidget.class)
                .setAction(ACTION_REFRESH);
        // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls reuse one PendingIntent
        // instead of creating new ones.
        PendingIntent refreshOnTapPendingIntent = PendingIntent.getBroadcast(context, 0, refreshTapIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        appWidgetViews.setOnClickPendingIntent(R.id.img_widget_refresh, refreshOnTapPendingIntent);
    }

    public static void refreshWidget(Context context) {
        ComponentName thisWidget = new ComponentName(context, AppolloWidget.class);
        // Has the same effect as updateWidget: the bare layout goes to all instances.
        RemoteViews appWidgetViews = new RemoteViews(context.getPackageName(), R.layout.widget_weather_apollo_4x2);
        AppWidgetManager.getInstance(context).updateAppWidget(thisWidget, appWidgetViews);
    }
    /**
     * Updates all widgets of this provider with the given weather data.
     */
    public static void updateAllWidgets(Context context, Resource<CurrentConditionModel> resourceConditionModel, Resource<DailyForecastModel> resourceDailyForecastModel, LocationModel locationModel) {
        // Without a condition resource nothing is drawn. With no placed instances the loop simply
        // does not run.
        if(resourceConditionModel == null){
            return;
        }

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int [] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, AppolloWidget.class));

        for (int widgetId: appWidgetIds ) {
            drawWidget(context, widgetId, resourceConditionModel, resourceDailyForecastModel, locationModel);
        }
    }

    public static void drawWidget(Context context, int appWidgetId, Resource<CurrentConditionModel> resourceConditionModel, Resource<DailyForecastModel> resourceDailyForecastModel, LocationModel locationModel) {
        if(resourceConditionModel == null){
            return;
        }

        // A new RemoteViews is built on each call, so the final updateAppWidget replaces the whole
        // view state of this instance.
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_weather_apollo_4x2);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

        if(locationModel != null){
            // Set the clock time

            Calendar  c = Calendar.getInstance();
            // The zone name is passed to each clock view by calling its setTimeZone(String) method
            // by name. Without a zone, the views keep their own default.
            if(locationModel.getTimeZone() != null){
                String timeZoneId = locationModel.getTimeZone().getName();

                views.setString(R.id.widget_minite,"setTimeZone",timeZoneId);
                views.setString(R.id.time_up,"setTimeZone",timeZoneId);
                views.setString(R.id.time_down,"setTimeZone",timeZoneId);
                views.setString(R.id.widget_hour,"setTimeZone",timeZoneId);
                views.setString(R.id.time_day,"setTimeZone",timeZoneId);

                // The calendar is switched to the same zone so the AM/PM check below matches the
                // time the clocks show. With no zone, it uses the device default.
                c.setTimeZone(locationModel.getTimeZone().toTimeZone());
            }
            // AM shows time_up and hides time_down, and PM does the reverse; for example, 15:00 in
            // the location's zone gives PM. This is worked out once at draw time and does not
            // change by itself when noon passes.
            int amPm = c.get(Calendar.AM_PM);
            if (amPm == Calendar.AM){
                views.setViewVisibility(R.id.time_up, View.VISIBLE);
                views.setViewVisibility(R.id.time_down, View.GONE);
            }
            else {
                views.setViewVisibility(R.id.time_up, View.GONE);
                views.setViewVisibility(R.id.time_down, View.VISIBLE);
            }
            // Set city
            views.setTextViewText(R.id.city, locationModel.getLocationName());
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Tapping the hour or minute opens the app's launch intent. These handlers are set
            // only on KitKat and later.
            views.setOnClickPendingIntent(R.id.widget_minite, PendingIntent.getActivity(context, 0, AppUtils.getLaunchIntent(), PendingIntent.FLAG_UPDATE_CURRENT));
            views.setOnClickPendingIntent(R.id.widget_hour, PendingIntent.getActivity(context, 0, AppUtils.getLaunchIntent(), PendingIntent.FLAG_UPDATE_CURRENT));
        }

        // Only the first daily forecast is used, and only when the list exists and is not empty;
        // otherwise max_min keeps its layout default.
        if(resourceDailyForecastModel != null && resourceDailyForecastModel.data != null && resourceDailyForecastModel.data.dailyForecasts != null && !resourceDailyForecastModel.data.dailyForecasts.isEmpty()){
            DailyForecastBean dailyForecastBean = resourceDailyForecastModel.data.dailyForecasts.get(0);

            // A unit setting of 0 selects Celsius, and any other value Fahrenheit. The minimum is
            // printed first, so min 12 and max 20 give "12°/20 °".
            if (SettingsStore.getTemperatureUnit(context) == 0) {
                views.setTextViewText(R.id.max_min, String.format(Locale.getDefault(), "%d°/%d °", dailyForecastBean.getTempMinC(), dailyForecastBean.getTempMaxC()));
            } else {
                views.setTextViewText(R.id.max_min, String.format(Locale.getDefault(), "%d°/%d °", dailyForecastBean.getTempMinF(), dailyForecastBean.getTempMaxF()));

            }


        }

        // The icon, description, current temperature and both click handlers are drawn only when
        // current conditions are present.
        CurrentConditionModel conditionModel = resourceConditionModel.data;
        if(conditionModel != null){

            views.setImageViewResource(R.id.img_icon, WeatherIconMapper.getWeatherIconMipmap(conditionModel.getIconId(), conditionModel.isDayTime()));
            views.setTextViewText(R.id.des, conditionModel.getWeatherDesc());

            if (SettingsStore.getTemperatureUnit(context) == 0) {
                // The temperature is rounded to the nearest whole degree, so 21.6 shows as "22°".
                views.setTextViewText(R.id.temp,  Math.round(conditionModel.getTempC()) + "°");
            } else {
                views.setTextViewText(R.id.temp, Math.round(conditionModel.getTempF()) + "°");
            }

            // Create an intent to launch HomeActivity
            views.setOnClickPendingIntent(R.id.view_root, HomeActivity.createPendingIntent(context, "ACTION_FROM_WIDGET"));
            createRefreshPendingIntent(context, views);

        }
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }
}
