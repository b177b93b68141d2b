/*
 * Builds the plain ongoing weather notification in one collapsed custom view. It shows the rounded
 * current temperature, optional place name, icon and description, and picks the small icon from
 * that temperature. Only current conditions are required; the hourly and daily arguments are never
 * read.
 */
package com.quaronia.accurate.weather.service.notification;

import android.app.Notification;
import android.content.Context;
import android.widget.RemoteViews;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.display.NotificationIcons;
import com.quaronia.accurate.weather.display.WeatherIconMapper;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.List;

public class NormalWeatherNotification extends WeatherNotification {
    protected NormalWeatherNotification(Context context, String channelId) {
        super(context, channelId);
    }

    @Override
    public Notification buildNotification(CurrentConditionModel current,
                                          List<HourlyForecastModel> hourlyForecasts,
                                          DailyForecastModel daily,
                                          LocationModel location) {
        // A missing current condition is the only case that returns null. A null location just
        // leaves the place text as the layout defines it.
        if (null == current) {
            return null;
        }
        // A unit of 0 selects Celsius, and any other value selects Fahrenheit. The float is
        // rounded, so 21.5 shows as 22°.
        int temp = Math.round(getTempUnit() == 0 ? current.getTempC() : current.getTempF());
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.notification_weather_normal);
        // 温度
        views.setTextViewText(R.id.tv_temp, temp + "°");
        // 位置
        if (null != location) {
            views.setTextViewText(R.id.tv_weather_location, location.getLocationName());
        }
         // 图标
        views.setImageViewResource(R.id.img_weather_icon, WeatherIconMapper.getWeatherIconMipmap(current.getIconId(), current.isDayTime()));
        // 天气描述
        views.setTextViewText(R.id.tv_weather_desc, current.getWeatherDesc());
        // 小图标
        builder.setSmallIcon(NotificationIcons.getSmallIconRes(temp));
        // The same views object is passed both as the custom content view and through setContent.
        builder.setCustomContentView(views);
        builder.setContent(views);
        Notification notification = builder.build();
        notification.flags |= Notification.FLAG_NO_CLEAR;
        views.setOnClickPendingIntent(R.id.btn_notification_switch_next, createThemePendingIntent());
        return notification;
    }
}
