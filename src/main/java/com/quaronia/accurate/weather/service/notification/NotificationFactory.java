/*
 * Creates the notification builder class for a style id from NotificationStyle, passing the
 * context and channel id through to its constructor. Each call returns a new instance.
 */
package com.quaronia.accurate.weather.service.notification;

import android.content.Context;
import android.support.annotation.Nullable;

public final class NotificationFactory {
    private NotificationFactory() {
    }

    @Nullable
    public static WeatherNotification create(Context context, @NotificationStyle int notificationStyle, String channelId) {
        switch (notificationStyle) {
            case NotificationStyle.NORMAL:
                return new NormalWeatherNotification(context, channelId);
            case NotificationStyle.BLACK:
                return new BlackWeatherNotification(context, channelId);
            case NotificationStyle.HOURLY:
                return new HourlyChartNotification(context, channelId);
            case NotificationStyle.COLOR:
                return new ColorWeatherNotification(context, channelId);
            // An id outside the four styles gives null, so callers must check before building.
            default:
                return null;
        }
    }
}
