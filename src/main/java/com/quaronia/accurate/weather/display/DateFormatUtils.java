/*
 * Every public format method ends in formatTime, which builds a new SimpleDateFormat for each call
 * from the pattern and zone, so no formatter is shared between threads. The date helpers choose a
 * fixed order of month and day. getTimeStr chooses a 12- or 24-hour pattern from the device
 * setting, read through App.getAppContext().
 */
package com.quaronia.accurate.weather.display;

import android.text.format.DateFormat;

import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.widget.CustomTextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Formats epoch milliseconds as dates and times in a given time zone, in the default locale. A
 * null zone means the device's zone.
 */
public class DateFormatUtils {

    /**
     * These are SimpleDateFormat patterns; the text for EEE and for the am/pm marker a depends on
     * the default locale.
     */
    private static final String PATTERN_WEEKDAY = "EEE";
    private static final String PATTERN_MONTH_DAY = "MM/dd";
    private static final String PATTERN_DAY_MONTH = "dd/MM";
    private static final String PATTERN_TIME_24 = "HH:mm";
    private static final String PATTERN_TIME_12 = "h:mm a";

    /**
     * Font style of hour labels, a CustomTextView.FontStyleValues value: the default font.
     */
    private static final int TIME_FONT_STYLE = CustomTextView.FontStyleValues.FONT_DEFAULT;

    /**
     * Formats millis with a SimpleDateFormat pattern, e.g. "HH:mm" gives "18:05".
     */
    public static String formatTime(long millis, String pattern, TimeZone timeZone) {
        // A new instance on each call, because SimpleDateFormat keeps mutable state and is not
        // thread-safe.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        // Example: millis 0 with "HH:mm" gives "00:00" in UTC and "08:00" in a zone eight hours
        // ahead of UTC.
        format.setTimeZone(timeZone != null ? timeZone : TimeZone.getDefault());
        return format.format(new Date(millis));
    }

    /**
     * Short weekday name, e.g. "Mon".
     */
    public static String formatWeekday(long millis, TimeZone timeZone) {
        return formatTime(millis, PATTERN_WEEKDAY, timeZone);
    }

    /**
     * Month then day, e.g. "07/25": the date format setting 0.
     */
    public static String formatMonthDay(long millis, TimeZone timeZone) {
        return formatTime(millis, PATTERN_MONTH_DAY, timeZone);
    }

    /**
     * Day then month, e.g. "25/07": any other date format setting.
     */
    public static String formatDayMonth(long millis, TimeZone timeZone) {
        return formatTime(millis, PATTERN_DAY_MONTH, timeZone);
    }

    /**
     * Date of an hourly item, month then day.
     */
    public static String getDate(long millis, TimeZone timeZone) {
        return formatMonthDay(millis, timeZone);
    }

    /**
     * Clock time of an hourly item in the device's 12- or 24-hour form, e.g. "6:00 PM" or "18:00".
     */
    public static String getTimeStr(long millis, TimeZone timeZone) {
        // The setting is read on every call, so a change of the device's 12/24-hour setting shows
        // up in the next label.
        return formatTime(millis, is24HourFormat() ? PATTERN_TIME_24 : PATTERN_TIME_12, timeZone);
    }

    /**
     * Follows the device's 12/24-hour setting.
     */
    public static boolean is24HourFormat() {
        return DateFormat.is24HourFormat(App.getAppContext());
    }

    public static boolean is12HourFormat() {
        return !is24HourFormat();
    }

    public static int getTimeFontStyle() {
        // Always FONT_DEFAULT; callers pass it to CustomTextView to style time labels.
        return TIME_FONT_STYLE;
    }
}
