/*
 * Runs a transparent-background weather widget with current conditions, a short daily forecast and
 * location-aware clock views. Update and refresh calls reset every instance to the bare layout and
 * ask WorkScheduler to schedule an update. Weather data arrives only through updateAllWidgets,
 * which calls updateWidget once for each placed widget id. updateWidget builds a complete
 * RemoteViews and attaches its click intents again each time, since updateAppWidget replaces the
 * previous views. Unlike the opaque daily widget, it sets no background image and gives the
 * location's time zone to two views in the layout.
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
import com.quaronia.accurate.weather.display.DateFormatUtils;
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
import java.util.TimeZone;

/**
 * 透明背景的每日天气Widget
 *
 */
public class WeatherTransparentDailyWidget extends AppWidgetProvider {

    /**
     * Public action of the refresh broadcast; the PendingIntent from createRefreshPendingIntent
     * carries it, and onReceive matches it.
     */
    public static final String ACTION_REFRESH = "com.quaronia.accurate.weather.appwidget.WeatherTransparentDailyWidget.REFRSH";
    private static final String TAG = "WeatherDailyWidget";

    @Override
    public void onReceive(Context context, Intent intent) {
        // An intent with no action returns early, and super.onReceive is not called.
        if (intent == null || intent.getAction() == null) {
            return;
        }
        switch (intent.getAction()) {
            case ACTION_REFRESH:
                // The widget shows the bare layout until updateAllWidgets next pushes weather
                // data.
                refreshWidget(context);
                WorkScheduler.getInstance().scheduleUpdate();
                break;
        }
        // Runs for refresh too. The base class routes system widget actions to onUpdate, onEnabled
        // and onDeleted.
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Resets all instances of this provider by ComponentName, regardless of which ids are
        // passed in.
        resetWidget(context);
        WorkScheduler.getInstance().scheduleUpdate();
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        // The platform calls onEnabled only when the first instance of this provider is added.
        AnalyticsLogger.logEvent("添加Widget");
        AnalyticsLogger.logEvent("Widget相关", "添加widget种类", "widget_transparent_daily");
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // Logs one event for each deletion callback, even when several ids are removed at once.
        AnalyticsLogger.logEvent("移除Widget");
    }

    /**
     * 设置默认widget样式
     */
    public static void resetWidget(Context context) {
        // Every instance gets the plain layout, without data or click intents.
        ComponentName provider = new ComponentName(context, WeatherTransparentDailyWidget.class);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_weather_transparent_daily);
        AppWidgetManager.getInstance(context).updateAppWidget(provider, views);
    }

    public static void createRefreshPendingIntent(Context context, RemoteViews views) {
        // Request code 0 with FLAG_UPDATE_CURRENT shares one PendingIntent across all instances.
        // The broadcast has no widget id, so any tap refreshes all of them.
        PendingIntent intent = PendingIntent
                .getBroadcast(context, 0, new Intent(context, WeatherTransparentDailyWidget.class)
                        .setAction(ACTION_REFRESH), PendingIntent.FLAG_UPDATE_CURRENT);
        // The caller must still push these views with updateAppWidget.
        views.setOnClickPendingIntent(R.id.img_widget_refresh, intent);
    }

    public static void refreshWidget(Context context) {
        ComponentName provider = new ComponentName(context, WeatherTransparentDailyWidget.class);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_weather_transparent_daily);
        // Has the same effect as resetWidget on every instance.
        AppWidgetManager.getInstance(context).updateAppWidget(provider, views);
    }

    /**
     * 更新所有widget上的天气
     */
    public static void updateAllWidgets(final Context context,
                                        final Resource<CurrentConditionModel> currentConditionModel,
                                        final Resource<DailyForecastModel> dailyForecasts,
                                        final LocationModel locationModel) {

        // Rejects only a null wrapper; null data inside it is checked later in updateWidget.
        if (currentConditionModel == null) {
            return;
        }

        AppWidgetManager appWidgetManager = AppWidgetManager
                .getInstance(context);

        // An empty array when nothing is placed makes this call a no-op.
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context,
                WeatherTransparentDailyWidget.class));

        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetId, currentConditionModel, dailyForecasts, locationModel);
        }
    }

    /**
     * 更新widget上的天气
     */
    public static void updateWidget(final Context context, final int appWidgetId,
                                    final Resource<CurrentConditionModel> currentConditionModel,
                                    final Resource<DailyForecastModel> dailyForecasts,
                                    final LocationModel locationModel) {

        // Guards again because this public method can be called without updateAllWidgets.
        if (currentConditionModel == null) {
            return;
        }

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                R.layout.widget_weather_transparent_daily);

        // Uses the device zone for weekday labels when the location is unknown.
        TimeZone timeZone = TimeZone.getDefault();
        if (locationModel != null){
            remoteViews.setTextViewText(R.id.tv_city_touming, locationModel.getLocationName());
            // Weekday labels follow the location's zone, so each date maps to that place's
            // weekday.
            timeZone = locationModel.getTimeZone().toTimeZone();
            // Calls setTimeZone(String) by reflection on these two views with the zone name, so
            // they display the location's time rather than the device's. Without a location they
            // keep the layout's setting.
            remoteViews.setString(R.id.widget_clock, "setTimeZone", locationModel.getTimeZone().getName());
            remoteViews.setString(R.id.widget_week_touming, "setTimeZone", locationModel.getTimeZone().getName());

        }

        //设置预报
        if (dailyForecasts != null && dailyForecasts.data != null
                && dailyForecasts.data.dailyForecasts != null
                && !dailyForecasts.data.dailyForecasts.isEmpty()) {
            // Empties the grid first, so only the rows added below remain.
            remoteViews.removeAllViews(R.id.grid_daily_weather_touming);
            // Caps the forecast at five days. With six days, count is 5: index 0 fills the header
            // range and indices 1 to 4 become grid rows. With one day, the grid stays empty.
            int count = Math.min(5, dailyForecasts.data.dailyForecasts.size());
            for (int i = 0; i < count; i++) {
                DailyForecastBean dailyForecastBean = dailyForecasts.data.dailyForecasts.get(i);
                if (i == 0) {
                    // A unit setting of 0 reads the C getters; any other value reads the F
                    // getters.
                    if (SettingsStore.getTemperatureUnit(context) == 0) {
                        // Formats minimum then maximum, e.g. 3 and 11 give "3° ~ 11 °", in the
                        // default locale.
                        remoteViews.setTextViewText(R.id.tv_temp_max_min_touming,
                                String.format(Locale.getDefault(), "%d° ~ %d °",
                                        dailyForecastBean.getTempMinC(), dailyForecastBean.getTempMaxC()));
                    } else {
                        remoteViews.setTextViewText(R.id.tv_temp_max_min_touming,
                                String.format(Locale.getDefault(), "%d° ~ %d °",
                                        dailyForecastBean.getTempMinF(), dailyForecastBean.getTempMaxF()));
                    }
                    // The first day is shown only in the header and gets no grid row.
                    continue;
                }

                RemoteViews itemViews = new RemoteViews(context.getPackageName(), R.layout.widget_daily_transparent_item);
                itemViews.setTextViewText(R.id.tv_week_day_touming, DateFormatUtils.formatWeekday(dailyForecastBean.getEpochDateMillis(), timeZone));
                if (SettingsStore.getTemperatureUnit(context) == 0) {
                    // Row text uses Locale.ENGLISH, so digits stay ASCII even when the default
                    // locale uses other numerals.
                    itemViews.setTextViewText(R.id.tv_item_temp_touming,
                            String.format(Locale.ENGLISH, "%d°/%d°", dailyForecastBean.getTempMinC(), dailyForecastBean.getTempMaxC()));
                } else {
                    itemViews.setTextViewText(R.id.tv_item_temp_touming,
                            String.format(Locale.ENGLISH, "%d°/%d°", dailyForecastBean.getTempMinF(), dailyForecastBean.getTempMaxF()));
                }
                itemViews.setImageViewResource(R.id.img_weather_item_icon_touming,
                        WeatherIconMapper.getWeatherIconMipmap(dailyForecastBean.getDayIcon(), true));
                remoteViews.addView(R.id.grid_daily_weather_touming, itemViews);
            }
        }


        //设置温度等相关信息
        CurrentConditionModel currentModel = currentConditionModel.data;
        // With null data, the description, temperature and icon stay as the layout defines them.
        if (currentModel != null) {
            remoteViews.setTextViewText(R.id.tv_weather_desc_touming, currentModel.getWeatherDesc());

            if (SettingsStore.getTemperatureUnit(context) == 0) {
                // Math.round gives the nearest whole degree, e.g. -0.4 shows as "0°" and 7.5 as
                // "8°".
                remoteViews.setTextViewText(R.id.tv_temp_value_touming, Math.round(currentModel.getTempC()) + "°");
            } else {
                remoteViews.setTextViewText(R.id.tv_temp_value_touming, Math.round(currentModel.getTempF()) + "°");
            }
            //恢复图标
            remoteViews.setImageViewResource(R.id.img_weather_icon_touming,
                    WeatherIconMapper.getWeatherIconMipmap(currentModel.getIconId(), currentModel.isDayTime()));
        }

        // The content area opens HomeActivity through the PendingIntent built with this action
        // string.
        remoteViews.setOnClickPendingIntent(R.id.ly_content_touming,
                HomeActivity.createPendingIntent(context, "ACTION_FROM_WIDGET"));
        createRefreshPendingIntent(context, remoteViews);

        // Applies the rebuilt views to this one instance, replacing its previous content entirely.
        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, remoteViews);
    }
}
