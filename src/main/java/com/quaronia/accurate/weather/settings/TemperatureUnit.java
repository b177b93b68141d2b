package com.quaronia.accurate.weather.settings;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The temperature unit SettingsStore holds: 0 for Celsius, 1 for Fahrenheit.
 */
@IntDef({0, 1})
@Retention(RetentionPolicy.SOURCE)
public @interface TemperatureUnit {
}
