/*
 * Integer style ids, 0 to 3, that NotificationFactory switches on.
 */
package com.quaronia.accurate.weather.service.notification;

public @interface NotificationStyle {
    int NORMAL = 0;
    int BLACK = 1;
    int HOURLY = 2;
    int COLOR = 3;
}
