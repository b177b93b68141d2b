package com.quaronia.accurate.weather.settings;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * How measures are shown: 0 metric, 1 imperial (visibility in miles).
 */
@IntDef({0, 1})
@Retention(RetentionPolicy.SOURCE)
public @interface DisplayMode {
}
