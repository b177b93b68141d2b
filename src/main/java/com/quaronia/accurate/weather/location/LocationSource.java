package com.quaronia.accurate.weather.location;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Where a CityLocation comes from: 0 for the device's position, 1 for a saved city.
 */
@IntDef({0, 1})
@Retention(RetentionPolicy.SOURCE)
public @interface LocationSource {
}
