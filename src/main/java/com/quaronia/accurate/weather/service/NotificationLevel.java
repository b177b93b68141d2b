/*
 * Integer constants for the notification modes: off, on, auto, custom.
 */
package com.quaronia.accurate.weather.service;

public @interface NotificationLevel {
    int MODE_OFF = 0;
    int MODE_ON = 1;
    int MODE_AUTO = 2;
    int MODE_CUSTOM = 3;
}
