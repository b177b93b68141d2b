/*
 * Maps a whole-number temperature to one of six drawable resources by testing upper bounds in
 * rising order.
 */
package com.quaronia.accurate.weather.display;

import android.support.annotation.DrawableRes;

import com.accurate.live.weather.forecast.R;

/**
 * Status bar icons for a temperature, in bands of ten degrees of the unit shown: below 0, 0 to 9,
 * 10 to 19, 20 to 29, 30 to 39, and 40 and above.
 */
public class NotificationIcons {

    @DrawableRes
    public static int getSmallIconRes(int temp) {
        // Because the bands are tested in rising order, each branch needs only its upper bound: 15
        // fails <0 and <10 and gets notify_temp_10, -3 gets notify_temp_below_zero, and 40 or 55
        // get notify_temp_40.
        if (temp < 0) {
            return R.drawable.notify_temp_below_zero;
        } else if (temp < 10) {
            return R.drawable.notify_temp_0;
        } else if (temp < 20) {
            return R.drawable.notify_temp_10;
        } else if (temp < 30) {
            return R.drawable.notify_temp_20;
        } else if (temp < 40) {
            return R.drawable.notify_temp_30;
        } else {
            return R.drawable.notify_temp_40;
        }
    }
}
