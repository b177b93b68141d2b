/*
 * Builds the hourly ongoing weather notification. The collapsed and expanded views share a header
 * of current temperature, today's max/min, place, description, icon and a background image from
 * the current icon. The expanded view adds up to six hourly columns, each with temperature, local
 * time and icon. All of it is set on the builder inherited from WeatherNotification, then built
 * and flagged to survive clear-all.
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

public class HourlyChartNotification extends WeatherNotification {
    protected HourlyChartNotification(Context context, String channelId) {
        super(context, channelId);
    }

    @Override
    public Notification buildNotification(CurrentConditionModel current,
                                          List<HourlyForecastModel> hourlyForecasts,
                                          DailyForecastModel daily,
                                          LocationModel location) {
        // 数据不齐则不显示
        if (null == current || null == hourlyForecasts || null == daily || null == daily.dailyForecasts || null == location || hourlyForecasts.isEmpty() || daily.dailyForecasts.isEmpty()) {
            // An empty hourly or daily list also yields null here.
            return null;
        }
        // The views are attached to the builder field kept across calls, so a later call replaces
        // what this one set.
        RemoteViews collapsedView = new RemoteViews(getPackageName(), R.layout.notification_hourly_chart);
        RemoteViews expandedView = new RemoteViews(getPackageName(), R.layout.notification_hourly_chart_big);
        this.builder.setCustomContentView(collapsedView);
        this.builder.setCustomBigContentView(expandedView);
        // Index 0 is safe here because the check above returned for an empty daily list. Only
        // today's entry is read, for the max/min text.
        DailyForecastBean today = daily.dailyForecasts.get(0);
        int tempCurrent;
        int tempDayMax;
        int tempDayMin;
        // A unit of 0 uses Celsius, and any other value uses Fahrenheit. The current float is
        // rounded, so -0.4 becomes 0, while the daily max/min ints are shown as returned.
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
        this.builder.setSmallIcon(NotificationIcons.getSmallIconRes(tempCurrent));
        collapsedView.setTextViewText(R.id.tv_location, location.getLocationName());
        collapsedView.setTextViewText(R.id.tv_weather_text, current.getWeatherDesc());
        expandedView.setTextViewText(R.id.tv_location, location.getLocationName());
        expandedView.setTextViewText(R.id.tv_weather_text, current.getWeatherDesc());

        collapsedView.setImageViewResource(R.id.img_weather_icon, WeatherIconMapper.getWeatherIconMipmap(current.getIconId(), current.isDayTime()));
        expandedView.setImageViewResource(R.id.img_weather_icon, WeatherIconMapper.getWeatherIconMipmap(current.getIconId(), current.isDayTime()));
        // The background comes from getTopImageRes with the current icon and day flag, and one id
        // is reused for both views.
        int bgId = WeatherIconMapper.getTopImageRes(current.getIconId(), current.isDayTime());
        collapsedView.setImageViewResource(R.id.img_bg, bgId);
        expandedView.setImageViewResource(R.id.img_bg, bgId);

        // Unlike the daily styles, hours start at index 0, so the first entry gets a column. A cap
        // of 6 means 24 entries show six columns and 2 entries show two.
        int hoursCount = Math.min(6, hourlyForecasts.size());
        // Clears any children the layout defines in the container, so only the generated columns
        // appear.
        expandedView.removeAllViews(R.id.notification_linear);
        // The pattern follows the device's 12/24-hour setting: "h:mm a" gives hour without padding
        // plus a marker, and "HH:mm" gives a two-digit 0–23 hour.
        String hourlyFormat = DateFormatUtils.is12HourFormat() ? "h:mm a" : "HH:mm";
        for (int i = 0; i < hoursCount; i++) {
            HourlyForecastModel itemForecast = hourlyForecasts.get(i);
            RemoteViews itemView = new RemoteViews(getPackageName(), R.layout.item_nociyifation2);
            if (getTempUnit() == 0) {
                // Each hourly temperature is rounded separately, so 18.5 shows as 19°.
                itemView.setTextViewText(R.id.tv_noti_hours_temp, String.format(Locale.getDefault(), "%d°", Math.round(itemForecast.getTempC())));
            } else {
                itemView.setTextViewText(R.id.tv_noti_hours_temp, String.format(Locale.getDefault(), "%d°", Math.round(itemForecast.getTempF())));
            }
            // Times are formatted in the location's time zone, so columns show the forecast
            // place's clock, not the device's.
            String timeText = DateFormatUtils.formatTime(itemForecast.getEpochDateMillies(), hourlyFormat, location.getTimeZone().toTimeZone());
            itemView.setTextViewText(R.id.tv_noti_hours_time, timeText);
            // Each hour uses its own daylight flag, so night hours get night icons.
            itemView.setImageViewResource(R.id.img_noti_hours_icon, WeatherIconMapper.getWeatherIconMipmap(itemForecast.getWeatherIcon(), itemForecast.isDaylight()));
            expandedView.addView(R.id.notification_linear, itemView);
        }
        collapsedView.setOnClickPendingIntent(R.id.btn_notification_switch_next, createThemePendingIntent());
        expandedView.setOnClickPendingIntent(R.id.btn_notification_switch_next, createThemePendingIntent());
        Notification notification = this.builder.build();
        // FLAG_NO_CLEAR keeps the notification when the user clears all.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        return notification;
    }
}
