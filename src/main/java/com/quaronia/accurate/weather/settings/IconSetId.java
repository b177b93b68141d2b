package com.quaronia.accurate.weather.settings;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The weather icon set the user picked: 0, 1 or 2, as stored by SettingsStore.
 */
@IntDef({0, 1, 2})
@Retention(RetentionPolicy.SOURCE)
public @interface IconSetId {
}
