/*
 * Builds the coloured ongoing weather notification. It shows the same header as the dark style,
 * current and daily temperatures, place, description and icon, in both a collapsed and an expanded
 * custom view. In addition, it paints a background image chosen from the weather code of the
 * current icon and day/night flag. The expanded view lists up to six following days, each with
 * max/min, weekday and day icon. Both views go onto the builder inherited from
 * WeatherNotification, which is built and flagged so clear-all does not remove it.
 */
package com.quaronia.accurate.weather.service.notification;

import android.app.Notification;
import android.content.Context;
import android.support.annotation.DrawableRes;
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

public class ColorWeatherNotification extends WeatherNotification {
    protected ColorWeatherNotification(Context context, String channelId) {
        super(context, channelId);
    }

    @Override
    public Notification buildNotification(CurrentConditionModel current,
                                          List<HourlyForecastModel> hourlyForecasts,
                                          DailyForecastModel daily,
                                          LocationModel location) {
        // Returns null when current, daily, its list or location is missing, or the list is empty.
        // The first list entry is read below as today.
        if (null == current || null == daily || null == daily.dailyForecasts || daily.dailyForecasts.isEmpty() || null == location) {
            return null;
        }
        DailyForecastBean today = daily.dailyForecasts.get(0);
        // Both layouts are attached to the shared builder before being filled, which works because
        // RemoteViews records each later setter as an action on the same object.
        RemoteViews collapsedView = new RemoteViews(getPackageName(), R.layout.notification_color_weather);
        RemoteViews expandedView = new RemoteViews(getPackageName(), R.layout.notification_color_weather_big);
        this.builder.setCustomContentView(collapsedView);
        this.builder.setCustomBigContentView(expandedView);
        int tempCurrent;
        int tempDayMax;
        int tempDayMin;
        // A unit of 0 selects the Celsius getters, and anything else selects Fahrenheit. The
        // current value is a float rounded to the nearest int, so 21.5 becomes 22.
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


        // The current icon id and day flag are turned into a weather code, and
        // getBackgroundResource maps that code to a drawable. The same drawable goes into both
        // views.
        expandedView.setImageViewResource(R.id.img_bg, getBackgroundResource(WeatherIconMapper.getWeatherCode(current.getIconId(), current.isDayTime())));
        collapsedView.setImageViewResource(R.id.img_bg, getBackgroundResource(WeatherIconMapper.getWeatherCode(current.getIconId(), current.isDayTime())));
        // Row count is the daily list size capped at 7, and the loop skips index 0 (today). For
        // example, 3 entries give rows for indexes 1 and 2, and 12 entries give six rows.
        int itemCount = Math.min(7, daily.dailyForecasts.size());
        // Removes any children the layout defines in the row container, so only generated rows
        // remain.
        expandedView.removeAllViews(R.id.notification_linear);
        for (int i = 1; i < itemCount; i++) {
            DailyForecastBean itemForecast = daily.dailyForecasts.get(i);
            RemoteViews itemView = new RemoteViews(getPackageName(), R.layout.notification_black_item);
            // This test checks for unit 1 to pick Fahrenheit, and any other value gives Celsius.
            // The header above checks for 0 instead, so the two agree only while the unit is 0 or
            // 1.
            if (getTempUnit() == 1) {
                itemView.setTextViewText(R.id.tv_week_temp, String.format(Locale.getDefault(), "%d°/%d°", itemForecast.getTempMaxF(), itemForecast.getTempMinF()));

            } else {
                itemView.setTextViewText(R.id.tv_week_temp, String.format(Locale.getDefault(), "%d°/%d°", itemForecast.getTempMaxC(), itemForecast.getTempMinC()));

            }
            // The weekday label uses the location's time zone, so a day boundary follows the
            // forecast place.
            String dayText = DateFormatUtils.formatWeekday(itemForecast.getEpochDateMillis(), location.getTimeZone().toTimeZone());
            itemView.setTextViewText(R.id.tv_week_day, dayText);
            // Daily rows always pass true for daytime, so they show the day variant of each icon.
            itemView.setImageViewResource(R.id.img_weekly_icon, WeatherIconMapper.getWeatherIconMipmap(itemForecast.getDayIcon(), true));
            expandedView.addView(R.id.notification_linear, itemView);
        }
        collapsedView.setOnClickPendingIntent(R.id.btn_notification_switch_next, createThemePendingIntent());
        expandedView.setOnClickPendingIntent(R.id.btn_notification_switch_next, createThemePendingIntent());
        Notification notification = this.builder.build();
        notification.flags |= Notification.FLAG_NO_CLEAR;
        return notification;
    }


    /**
     * Maps a weather code to a full background drawable. Codes 2 through 7 share the cloudy image,
     * 8 and 9 share fog, and both 11 and 13 give rain. Code 0 and any code outside the listed
     * cases return the clear image, so every input yields a drawable.
     */
    @DrawableRes
    public int getBackgroundResource(int code) {
        switch (code) {
            case 0:
                return R.drawable.notify_color_bg_clear;
            case 1:
                return R.drawable.notify_color_bg_n_clear;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return R.drawable.notify_color_bg_cloudy;
            case 8:
            case 9:
                return R.drawable.notify_color_bg_fog;
            case 10:
                return R.drawable.notify_color_bg_haze;
            case 11:
                return R.drawable.notify_color_bg_rain;
            case 12:
                return R.drawable.notify_color_bg_snow;
            case 13:
                return R.drawable.notify_color_bg_rain;
            default:
                return R.drawable.notify_color_bg_clear;
        }
    }
}
