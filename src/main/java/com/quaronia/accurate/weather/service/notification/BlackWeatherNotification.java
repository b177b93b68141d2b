/*
 * Builds the dark-themed ongoing weather notification from current conditions, the daily outlook
 * and the location. It fills a collapsed and an expanded custom view with the same header:
 * temperature, today's max/min, place name, description and icon. The expanded view also gets one
 * row per following forecast day. Both views are set on the builder inherited from
 * WeatherNotification, and that builder is then built into the notification.
 */
package com.quaronia.accurate.weather.service.notification;

import android.app.Notification;
import android.content.Context;
import android.widget.RemoteViews;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.display.DateFormatUtils;
import com.quaronia.accurate.weather.display.NotificationIcons;
import com.quaronia.accurate.weather.display.WeatherIconMapper;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.List;
import java.util.Locale;

public class BlackWeatherNotification extends WeatherNotification {
    protected BlackWeatherNotification(Context context, String channelId) {
        super(context, channelId);
    }

    @Override
    public Notification buildNotification(
            CurrentConditionModel current,
            List<HourlyForecastModel> hourlyForecasts,
            DailyForecastModel daily,
            LocationModel location) {
        // Returns null when current, daily, its list or location is missing, or when the list is
        // empty. hourlyForecasts is never read in this method, so it may be null.
        if (null == current || null == daily || null == daily.dailyForecasts || daily.dailyForecasts.isEmpty() || null == location) {
            return null;
        }
        DailyForecastBean today = daily.dailyForecasts.get(0);
        // The builder is a field kept across calls, so each call here replaces the content views
        // that the previous call set on it.
        RemoteViews collapsedView = new RemoteViews(getPackageName(), R.layout.notification_black_weather);
        RemoteViews expandedView = new RemoteViews(getPackageName(), R.layout.notification_black_weather_big);
        this.builder.setCustomContentView(collapsedView);
        this.builder.setCustomBigContentView(expandedView);
        int tempCurrent;
        int tempDayMax;
        int tempDayMin;
        // A unit of 0 reads the Celsius getters and any other value reads Fahrenheit. Only the
        // current float is rounded, for example 21.5 becomes 22 and -2.5 becomes -2. Daily max/min
        // are used as returned.
        if (getTempUnit() == 0) {
            tempCurrent = Math.round(current.getTempC());
            tempDayMax = today.getTempMaxC();
            tempDayMin = today.getTempMinC();
        } else {
            tempCurrent = Math.round(current.getTempF());
            tempDayMax = today.getTempMaxF();
            tempDayMin = today.getTempMinF();
        }
        collapsedView.setTextViewText(R.id.tv_temp, String.format(Locale.getDefault(), "%d°", tempCurrent));
        collapsedView.setTextViewText(R.id.tv_max_min_temp, String.format(Locale.getDefault(), "%d°/%d°", tempDayMax, tempDayMin));
        expandedView.setTextViewText(R.id.tv_temp, String.format(Locale.getDefault(), "%d°", tempCurrent));
        expandedView.setTextViewText(R.id.tv_max_min_temp, String.format(Locale.getDefault(), "%d°/%d°", tempDayMax, tempDayMin));
        this.builder.setTicker(String.format(Locale.getDefault(), "%d°", tempCurrent));
        // The small status-bar icon is picked from the same rounded temperature that the text
        // shows.
        this.builder.setSmallIcon(NotificationIcons.getSmallIconRes(tempCurrent));
        collapsedView.setTextViewText(R.id.tv_location, location.getLocationName());
        collapsedView.setTextViewText(R.id.tv_weather_text, current.getWeatherDesc());
        expandedView.setTextViewText(R.id.tv_location, location.getLocationName());
        expandedView.setTextViewText(R.id.tv_weather_text, current.getWeatherDesc());

        collapsedView.setImageViewResource(R.id.img_weather_icon, WeatherIconMapper.getWeatherIconMipmap(current.getIconId(), current.isDayTime()));
        expandedView.setImageViewResource(R.id.img_weather_icon, WeatherIconMapper.getWeatherIconMipmap(current.getIconId(), current.isDayTime()));

        // Entry 0 is today, already shown in the header, so rows start at index 1, and the cap of
        // 7 allows at most six rows. With 10 entries, indexes 1 to 6 are shown. With a single
        // entry, no row is added.
        int itemCount = Math.min(7, daily.dailyForecasts.size());
        // Clears whatever the layout itself put in this container, so only the rows added below
        // appear.
        expandedView.removeAllViews(R.id.notification_linear);
        for (int i = 1; i < itemCount; i++) {
            DailyForecastBean itemForecast = daily.dailyForecasts.get(i);
            RemoteViews itemView = new RemoteViews(getPackageName(), R.layout.notification_black_item);
            if (getTempUnit() == 0) {
                itemView.setTextViewText(R.id.tv_week_temp, String.format(Locale.getDefault(), "%d°/%d°", itemForecast.getTempMaxC(), itemForecast.getTempMinC()));
            } else {
                itemView.setTextViewText(R.id.tv_week_temp, String.format(Locale.getDefault(), "%d°/%d°", itemForecast.getTempMaxF(), itemForecast.getTempMinF()));
            }
            // The weekday is computed in the location's time zone, so the label follows that
            // place's calendar date rather than the device's.
            String dayText = DateFormatUtils.formatWeekday(itemForecast.getEpochDateMillis(), location.getTimeZone().toTimeZone());
            itemView.setTextViewText(R.id.tv_week_day, dayText);
            expandedView.addView(R.id.notification_linear, itemView);
            itemView.setImageViewResource(R.id.img_weekly_icon, WeatherIconMapper.getWeatherIconMipmap(itemForecast.getDayIcon(), true));
        }
        // The switch button in each view opens the theme picker through a fresh PendingIntent from
        // the base class.
        collapsedView.setOnClickPendingIntent(R.id.btn_notification_switch_next, createThemePendingIntent());
        expandedView.setOnClickPendingIntent(R.id.btn_notification_switch_next, createThemePendingIntent());
        Notification notification = this.builder.build();
        // FLAG_NO_CLEAR keeps the notification in place when the user clears all notifications.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        return notification;
    }
}
