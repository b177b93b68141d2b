/*
 * Turns provider weather icon codes and moon-phase strings into drawable, mipmap, color and text
 * resources, and formats wind speed and Beaufort force. Each icon lookup first runs
 * normalizeWeatherCode, which pads the code and may add a night suffix, then maps that key through
 * ICON_CODE_MAP to an internal code. The per-style switch methods pick a resource from that
 * internal code and fall back to a clear-sky resource for -1 or any unmatched value. The map is
 * filled once in the static block and only read afterwards, and getIconResForStyle reads the
 * user's icon set from SettingsStore on every call.
 */
package com.quaronia.accurate.weather.display;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.util.ArrayMap;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.settings.SettingsStore;
import com.wm.weather.accuapi.WindBean;

import java.util.Locale;
import java.util.Map;

public class WeatherIconMapper {

    /**
     * Provider codes with a distinct night entry in ICON_CODE_MAP; normalizeWeatherCode appends
     * "n" to these, and only these, when isDay is false.
     */
    private static final String CODE_07 = "07";
    private static final String CODE_08 = "08";
    private static final String CODE_11 = "11";
    private static final String CODE_18 = "18";
    private static final String CODE_19 = "19";
    private static final String CODE_22 = "22";
    private static final String CODE_24 = "24";
    private static final String CODE_30 = "30";
    private static final String CODE_31 = "31";
    private static final String CODE_32 = "32";

    /**
     * Key is a normalized provider code, value an internal weather code, with -1 for unknown.
     * Several provider codes share one internal code, e.g. "12" through "14" all become 11.
     */
    private static final Map<String, Integer> ICON_CODE_MAP = new ArrayMap<>();

    static {
        // Target of the empty-code key from normalizeWeatherCode, so blank input resolves to -1
        // and then to each switch's default.
        ICON_CODE_MAP.put("-1", -1);
        ICON_CODE_MAP.put("01", 0);
        ICON_CODE_MAP.put("02", 0);
        ICON_CODE_MAP.put("03", 2);
        ICON_CODE_MAP.put("04", 2);
        // "05" maps to 10, which the switches render with their hazy resources.
        ICON_CODE_MAP.put("05", 10);
        ICON_CODE_MAP.put("06", 4);
        ICON_CODE_MAP.put("07", 6);
        // Night-suffixed keys exist only for the ten CODE_ constants; for some, such as "18" and
        // "18n", both keys give the same internal code.
        ICON_CODE_MAP.put("07n", 7);
        ICON_CODE_MAP.put("08", 6);
        ICON_CODE_MAP.put("08n", 7);
        ICON_CODE_MAP.put("11", 8);
        ICON_CODE_MAP.put("11n", 9);
        ICON_CODE_MAP.put("12", 11);
        ICON_CODE_MAP.put("13", 11);
        ICON_CODE_MAP.put("14", 11);
        ICON_CODE_MAP.put("15", 13);
        ICON_CODE_MAP.put("16", 13);
        ICON_CODE_MAP.put("17", 13);
        ICON_CODE_MAP.put("18", 11);
        ICON_CODE_MAP.put("18n", 11);
        ICON_CODE_MAP.put("19", 12);
        ICON_CODE_MAP.put("19n", 12);
        ICON_CODE_MAP.put("20", 12);
        ICON_CODE_MAP.put("21", 12);
        ICON_CODE_MAP.put("22", 12);
        ICON_CODE_MAP.put("22n", 12);
        ICON_CODE_MAP.put("23", 12);
        ICON_CODE_MAP.put("24", 12);
        ICON_CODE_MAP.put("24n", 12);
        ICON_CODE_MAP.put("25", 12);
        ICON_CODE_MAP.put("26", 12);
        ICON_CODE_MAP.put("27", 12);
        ICON_CODE_MAP.put("28", 12);
        ICON_CODE_MAP.put("29", 12);
        ICON_CODE_MAP.put("30", 0);
        ICON_CODE_MAP.put("30n", 1);
        ICON_CODE_MAP.put("31", 0);
        ICON_CODE_MAP.put("31n", 1);
        ICON_CODE_MAP.put("32", 0);
        ICON_CODE_MAP.put("32n", 1);
        ICON_CODE_MAP.put("33", 1);
        ICON_CODE_MAP.put("34", 1);
        ICON_CODE_MAP.put("35", 3);
        ICON_CODE_MAP.put("36", 5);
        ICON_CODE_MAP.put("37", 7);
        ICON_CODE_MAP.put("38", 7);
        ICON_CODE_MAP.put("39", 11);
        ICON_CODE_MAP.put("40", 11);
        ICON_CODE_MAP.put("41", 13);
        ICON_CODE_MAP.put("42", 13);
        ICON_CODE_MAP.put("43", 12);
        ICON_CODE_MAP.put("44", 12);
    }

    private WeatherIconMapper() {
    }

    public static String getMoonPhaseDescription(Context context, String moonPhase) {
        // A null phase gives the new-moon description, as does any phase matching none of the
        // localized names below.
        if (moonPhase == null) {
            return context.getString(R.string.moon_phase_desc_new);
        }

        // Matching uses exact equals against the localized phase names, so moonPhase must use the
        // current locale's wording and case.
        if (context.getString(R.string.moon_phase_new).equals(moonPhase)) {
            return context.getString(R.string.moon_phase_desc_new);
        } else if (context.getString(R.string.moon_phase_full).equals(moonPhase)) {
            return context.getString(R.string.moon_phase_desc_full);
        } else if (context.getString(R.string.moon_phase_last).equals(moonPhase)) {
            return context.getString(R.string.moon_phase_desc_last);
        } else if (context.getString(R.string.moon_phase_first).equals(moonPhase)) {
            return context.getString(R.string.moon_phase_desc_first);
        } else if (context.getString(R.string.moon_phase_waning_crescent).equals(moonPhase)) {
            return context.getString(R.string.moon_phase_desc_waning_crescent);
        } else if (context.getString(R.string.moon_phase_waning_gibbous).equals(moonPhase)) {
            return context.getString(R.string.moon_phase_desc_waning_gibbous);
        } else if (context.getString(R.string.moon_phase_waxing_crescent).equals(moonPhase)) {
            return context.getString(R.string.moon_phase_desc_waxing_crescent);
        } else if (context.getString(R.string.moon_phase_waxing_gibbous).equals(moonPhase)) {
            return context.getString(R.string.moon_phase_desc_waxing_gibbous);
        } else {
            return context.getString(R.string.moon_phase_desc_new);
        }
    }

    @DrawableRes
    public static int getWidgetIconRes(String iconCode, boolean isDay) {
        // isDay changes the result only for the ten night-variant codes; e.g. "33" gives internal
        // code 1 and widget_clear_night even by day.
        int weatherCode = getWeatherCode(iconCode, isDay);

        switch (weatherCode) {
            case 0:
                return R.drawable.widget_clear;
            case 1:
                return R.drawable.widget_clear_night;
            case 2:
                return R.drawable.widget_clouds;
            case 3:
                return R.drawable.widget_clouds_night;
            case 4:
                return R.drawable.widget_clouds;
            case 5:
                return R.drawable.widget_clouds_night;
            case 6:
                return R.drawable.widget_clouds;
            case 7:
                return R.drawable.widget_clouds_night;
            case 8:
            case 9:
                return R.drawable.widget_fog_hazy;
            case 10:
                return R.drawable.widget_fog_hazy;
            case 11:
                return R.drawable.widget_rain;
            case 12:
                return R.drawable.widget_snow;
            case 13:
                return R.drawable.widget_thunderstorm;
            case 14:
                return R.drawable.widget_shower;
            case 15:
                return R.drawable.widget_clouds_night;

            // Reached by -1 from empty or unknown icon codes.
            default:
                return R.drawable.widget_clear;

        }
    }

    @DrawableRes
    public static int getTopImageRes(String iconCode, boolean isDay) {
        int weatherCode = getWeatherCode(iconCode, isDay);

        // Groups internal codes into image families: 2 to 5 few clouds, 6 and 7 cloudy, 8 and 9
        // fog, and 11, 14, 15 rain.
        switch (weatherCode) {
            case 0:
                return R.drawable.img_top_clear;
            case 1:
                return R.drawable.img_top_clear_n;
            case 2:
            case 3:
            case 4:
            case 5:
                return R.drawable.img_top_few_cloudy;
            case 6:
            case 7:
                return R.drawable.img_top_cloudy;
            case 8:
            case 9:
                return R.drawable.img_top_fog;
            case 10:
                return R.drawable.img_top_hazy;
            case 11:
            case 14:
            case 15:
                return R.drawable.img_top_rain;
            case 12:
                return R.drawable.img_top_snow;
            case 13:
                return R.drawable.img_top_storm;
            default:
                return R.drawable.img_top_clear;
        }
    }

    public static boolean isPrecipitation(String iconCode, boolean isDay) {
        try {
            int weatherCode = getWeatherCode(iconCode, isDay);
            // True for internal codes 11 through 15; e.g. "18" maps to 11 and counts, while "01"
            // maps to 0 and does not.
            return weatherCode == 11
                    || weatherCode == 14
                    || weatherCode == 15
                    || weatherCode == 12
                    || weatherCode == 13;
        } catch (Exception e) {
            // Any exception during lookup is printed and the method reports no precipitation.
            e.printStackTrace();
        }

        return false;
    }

    @ColorRes
    public static int getBackgroundColorRes(String iconCode, boolean isDay) {
        int weatherCode = getWeatherCode(iconCode, isDay);

        // Same grouping as getTopImageRes, so the color and the top image for a code come from the
        // same family.
        switch (weatherCode) {
            case 0:
                return R.color.weather_color_clear;
            case 1:
                return R.color.weather_color_clear_n;
            case 2:
            case 3:
            case 4:
            case 5:
                return R.color.weather_color_few_cloudy;
            case 6:
            case 7:
                return R.color.weather_color_cloudy;
            case 8:
            case 9:
                return R.color.weather_color_fog;
            case 10:
                return R.color.weather_color_hazy;
            case 11:
            case 14:
            case 15:
                return R.color.weather_color_rain;
            case 12:
                return R.color.weather_color_snow;
            case 13:
                return R.color.weather_color_storm;
            default:
                return R.color.weather_color_clear;
        }
    }

    @DrawableRes
    public static int getWeatherIconMipmap(String iconCode, boolean isDay) {
        int weatherCode = getWeatherCode(iconCode, isDay);

        // Few-cloud codes 3 and 5 and shower code 15 have night mipmaps here, while cloudy code 7
        // reuses the day mipmap.
        switch (weatherCode) {
            case 0:
                return R.mipmap.weather_icon_clear;
            case 1:
                return R.mipmap.weather_icon_clear_n;
            case 2:
                return R.mipmap.weather_icon_few_clouds;
            case 3:
                return R.mipmap.weather_icon_few_clouds_n;
            case 4:
                return R.mipmap.weather_icon_few_clouds;
            case 5:
                return R.mipmap.weather_icon_few_clouds_n;
            case 6:
                return R.mipmap.weather_icon_cloudy;
            case 7:
                return R.mipmap.weather_icon_cloudy;
            case 8:
            case 9:
                return R.mipmap.weather_icon_fog_hazy;
            case 10:
                return R.mipmap.weather_icon_fog_hazy;
            case 11:
                return R.mipmap.weather_icon_rain;
            case 12:
                return R.mipmap.weather_icon_snow;
            case 13:
                return R.mipmap.weather_icon_tstorms;
            case 14:
                return R.mipmap.weather_icon_shower;
            case 15:
                return R.mipmap.weather_icon_shower_n;
            default:
                return R.mipmap.weather_icon_clear;

        }
    }

    /**
     * weatherCode must already be an internal code from getWeatherCode, not a provider string.
     * Unknown styles fall back to set 0.
     */
    @DrawableRes
    public static int getIconForStyle(int weatherStyle, int weatherCode) {
        int result;
        // The style is passed in here, whereas getIconResForStyle reads it from SettingsStore.
        switch (weatherStyle) {
            case 0:
                result = getAnimatedIconRes(weatherCode);
                break;
            case 1:
                result = getP2AnimatedIconRes(weatherCode);
                break;
            case 2:
                result = getP3AnimatedIconRes(weatherCode);
                break;
            default:
                result = getAnimatedIconRes(weatherCode);
                break;
        }

        return result;
    }

    @DrawableRes
    public static int getIconResForStyle(String iconCode, boolean isDay) {
        int result;
        // The icon set is read from SettingsStore through the application context on every call,
        // so a changed setting takes effect on the next lookup; values other than 0 to 2 use the
        // style-0 animated set.
        switch (SettingsStore.getIconSet(App.getAppContext())) {
            case 0:
                result = getAnimatedIconByCode(iconCode, isDay);
                break;
            case 1:
                result = getP2IconByCode(iconCode, isDay);
                break;
            case 2:
                result = getP3IconByCode(iconCode, isDay);
                break;
            default:
                result = getAnimatedIconByCode(iconCode, isDay);
                break;
        }

        return result;
    }

    @DrawableRes
    public static int getAnimatedIconByCode(String iconCode, boolean isDay) {
        // Chains normalization, map lookup and the style-0 switch; the P2 and P3 variants below
        // differ only in the final switch.
        return getAnimatedIconRes(getWeatherCode(iconCode, isDay));
    }

    @DrawableRes
    public static int getP2IconByCode(String iconCode, boolean isDay) {
        return getP2AnimatedIconRes(getWeatherCode(iconCode, isDay));
    }

    @DrawableRes
    public static int getP3IconByCode(String iconCode, boolean isDay) {
        return getP3AnimatedIconRes(getWeatherCode(iconCode, isDay));
    }

    @DrawableRes
    public static int getBriefIconRes(String iconCode, boolean isDay) {
        int weatherCode = getWeatherCode(iconCode, isDay);

        // Only fog has a night picture here (9, from "11n"), and codes 2, 4, 6 and 14 share the
        // sunny brief icon.
        switch (weatherCode) {
            case 0:
                return R.drawable.brief_sunny;
            case 1:
                return R.drawable.brief_night;
            case 2:
                return R.drawable.brief_sunny;
            case 3:
                return R.drawable.brief_cloudy;
            case 4:
                return R.drawable.brief_sunny;
            case 5:
                return R.drawable.brief_cloudy;
            case 6:
                return R.drawable.brief_sunny;
            case 7:
                return R.drawable.brief_cloudy;
            case 8:
                return R.drawable.brief_fog;
            case 9:
                return R.drawable.brief_fog_night;
            case 10:
                return R.drawable.brief_fog;
            case 11:
                return R.drawable.brief_rain;
            case 12:
                return R.drawable.brief_snow;
            case 13:
                return R.drawable.brief_thundershower;
            case 14:
                return R.drawable.brief_sunny;
            case 15:
                return R.drawable.brief_cloudy;
            default:
                return R.drawable.brief_sunny;

        }
    }

    public static int getWeatherCode(String iconCode, boolean isDay) {
        // Example: ("7", false) normalizes to "07n", which the map turns into 7; a key missing
        // from the map, such as "99", gives -1.
        String key = normalizeWeatherCode(iconCode, isDay);
        Integer code = ICON_CODE_MAP.get(key);
        // A null from the map, meaning an unlisted key, becomes -1 instead of being unboxed.
        return code == null ? -1 : code;
    }

    @DrawableRes
    public static int getMoonPhaseIconRes(Context context, String moonPhase) {
        // Mirrors the comparisons in getMoonPhaseDescription and returns the matching mipmap; null
        // or unmatched phases give moon_new.
        if (moonPhase == null) {
            return R.mipmap.moon_new;
        }

        if (context.getString(R.string.moon_phase_new).equals(moonPhase)) {
            return R.mipmap.moon_new;
        } else if (context.getString(R.string.moon_phase_full).equals(moonPhase)) {
            return R.mipmap.moon_full;
        } else if (context.getString(R.string.moon_phase_last).equals(moonPhase)) {
            return R.mipmap.moon_lastquarter;
        } else if (context.getString(R.string.moon_phase_first).equals(moonPhase)) {
            return R.mipmap.moon_firstquarter;
        } else if (context.getString(R.string.moon_phase_waning_crescent).equals(moonPhase)) {
            return R.mipmap.moon_wanningcrescent;
        } else if (context.getString(R.string.moon_phase_waning_gibbous).equals(moonPhase)) {
            return R.mipmap.moon_wanningbibbous;
        } else if (context.getString(R.string.moon_phase_waxing_crescent).equals(moonPhase)) {
            return R.mipmap.moon_waxingcrescent;
        } else if (context.getString(R.string.moon_phase_waxing_gibbous).equals(moonPhase)) {
            return R.mipmap.moon_waxinggibbous;
        } else {
            return R.mipmap.moon_new;
        }
    }

    private static String normalizeWeatherCode(String iconCode, boolean isDay) {
        // Empty input becomes key "-1", which maps to -1 so callers fall to their default
        // resources.
        if (StringUtils.isEmpty(iconCode)) {
            return "-1";
        }

        // Single-digit codes are zero-padded so "7" and "07" share a key; longer codes pass
        // through unchanged.
        if (iconCode.length() == 1) {
            iconCode = '0' + iconCode;
        }

        // Codes with a separate night variant get an "n" suffix at night
        switch (iconCode) {
            case CODE_07:
            case CODE_08:
            case CODE_11:
            case CODE_18:
            case CODE_19:
            case CODE_22:
            case CODE_24:
            case CODE_30:
            case CODE_31:
            case CODE_32:
                // Other codes are returned as is for day and night alike, so their map entry alone
                // fixes day or night, e.g. "33" always yields the night code 1.
                return isDay ? iconCode : iconCode + "n";
            default:
                return iconCode;
        }
    }

    /**
     * The wind's speed in the chosen unit (0 km/h, 1 mph, 2 m/s), rounded, with the unit's name,
     * e.g. "19 km/h".
     */
    public static String getWindSpeedText(Context context, WindBean wind, int unit) {
        // The order km/h, mph, m/s must match the order of R.array.setting_wind_units, since one
        // index selects from both arrays; a unit outside 0 to 2 throws
        // ArrayIndexOutOfBoundsException.
        float[] speeds = {wind.getSpeedKmh(), wind.getSpeedMph(), wind.getSpeedMs()};
        String[] units = context.getResources().getStringArray(R.array.setting_wind_units);
        // Math.round turns e.g. 18.6 into 19, giving "19 km/h" with the default locale's digits.
        return String.format(Locale.getDefault(), "%d %s", Math.round(speeds[unit]), units[unit]);
    }

    public static int getBeaufortScale(float speedMs) {
        // Bands are half-open, from low inclusive to high exclusive, checked in ascending order;
        // e.g. 9.2 m/s fails every test until the 8.0 to 10.8 band and returns 5.
        if (speedMs >= 0 && speedMs < 0.3f) return 0;
        if (speedMs >= 0.3f && speedMs < 1.6f) return 1;
        if (speedMs >= 1.6f && speedMs < 3.4f) return 2;
        if (speedMs >= 3.4f && speedMs < 5.5f) return 3;
        if (speedMs >= 5.5f && speedMs < 8.0f) return 4;
        if (speedMs >= 8.0f && speedMs < 10.8f) return 5;
        if (speedMs >= 10.8f && speedMs < 13.9f) return 6;
        if (speedMs >= 13.9f && speedMs < 17.2f) return 7;
        if (speedMs >= 17.2f && speedMs < 20.8f) return 8;
        if (speedMs >= 20.8f && speedMs < 24.5f) return 9;
        if (speedMs >= 24.5f && speedMs < 28.5f) return 10;
        if (speedMs >= 28.5f && speedMs < 32.7f) return 11;
        if (speedMs >= 32.7f && speedMs < 37.0f) return 12;
        if (speedMs >= 37.0f && speedMs < 41.5f) return 13;
        if (speedMs >= 41.5f && speedMs < 46.2f) return 14;
        if (speedMs >= 46.2f && speedMs < 51.0f) return 15;
        if (speedMs >= 51.0f && speedMs < 56.1f) return 16;
        // Only the top band includes its upper bound, so 61.2 m/s returns 17.
        if (speedMs >= 56.1f && speedMs <= 61.2f) return 17;
        // Negative speeds, NaN and speeds above 61.2 m/s match no band and return 0, the same as
        // calm.
        return 0;
    }

    @DrawableRes
    public static int getAnimatedIconRes(int weatherCode) {
        // Codes 14 and 15 reuse the rain icon and code 7 reuses the day broken-clouds icon; -1 and
        // unknown codes fall to clear.
        switch (weatherCode) {
            case 0:
                return R.drawable.animated_icon_clear;
            case 1:
                return R.drawable.animated_icon_clear_night;
            case 2:
                return R.drawable.animated_icon_fewclouds_day;
            case 3:
                return R.drawable.animated_icon_fewclouds_night;
            case 4:
                return R.drawable.animated_icon_fewclouds_day;
            case 5:
                return R.drawable.animated_icon_fewclouds_night;
            case 6:
                return R.drawable.animated_icon_brokenclouds_day;
            case 7:
                return R.drawable.animated_icon_brokenclouds_day;
            case 8:
            case 9:
                return R.drawable.animated_icon_fog;
            case 10:
                return R.drawable.animated_icon_hazy;
            case 11:
                return R.drawable.animated_icon_rain;
            case 12:
                return R.drawable.animated_icon_snow;
            case 13:
                return R.drawable.animated_icon_thunderstorm;
            case 14:
                return R.drawable.animated_icon_rain;
            case 15:
                return R.drawable.animated_icon_rain;
            default:
                return R.drawable.animated_icon_clear;
        }
    }

    @DrawableRes
    public static int getP2AnimatedIconRes(int weatherCode) {
        // Same case layout as getAnimatedIconRes, drawing from the p2_ drawables.
        switch (weatherCode) {
            case 0:
                return R.drawable.p2_animated_icon_clear;
            case 1:
                return R.drawable.p2_animated_icon_clear_night;
            case 2:
                return R.drawable.p2_animated_icon_fewclouds_day;
            case 3:
                return R.drawable.p2_animated_icon_fewclouds_night;
            case 4:
                return R.drawable.p2_animated_icon_fewclouds_day;
            case 5:
                return R.drawable.p2_animated_icon_fewclouds_night;
            case 6:
                return R.drawable.p2_animated_icon_brokenclouds_day;
            case 7:
                return R.drawable.p2_animated_icon_brokenclouds_day;
            case 8:
            case 9:
                return R.drawable.p2_animated_icon_fog;
            case 10:
                return R.drawable.p2_animated_icon_hazy;
            case 11:
                return R.drawable.p2_animated_icon_rain;
            case 12:
                return R.drawable.p2_animated_icon_snow;
            case 13:
                return R.drawable.p2_animated_icon_thunderstorm;
            case 14:
                return R.drawable.p2_animated_icon_rain;
            case 15:
                return R.drawable.p2_animated_icon_rain;
            default:
                return R.drawable.p2_animated_icon_clear;
        }
    }

    @DrawableRes
    public static int getP3AnimatedIconRes(int weatherCode) {
        // Same case layout as getAnimatedIconRes, drawing from the p3_ drawables.
        switch (weatherCode) {
            case 0:
                return R.drawable.p3_animated_icon_clear;
            case 1:
                return R.drawable.p3_animated_icon_clear_night;
            case 2:
                return R.drawable.p3_animated_icon_fewclouds_day;
            case 3:
                return R.drawable.p3_animated_icon_fewclouds_night;
            case 4:
                return R.drawable.p3_animated_icon_fewclouds_day;
            case 5:
                return R.drawable.p3_animated_icon_fewclouds_night;
            case 6:
                return R.drawable.p3_animated_icon_brokenclouds_day;
            case 7:
                return R.drawable.p3_animated_icon_brokenclouds_day;
            case 8:
            case 9:
                return R.drawable.p3_animated_icon_fog;
            case 10:
                return R.drawable.p3_animated_icon_hazy;
            case 11:
                return R.drawable.p3_animated_icon_rain;
            case 12:
                return R.drawable.p3_animated_icon_snow;
            case 13:
                return R.drawable.p3_animated_icon_thunderstorm;
            case 14:
                return R.drawable.p3_animated_icon_rain;
            case 15:
                return R.drawable.p3_animated_icon_rain;
            default:
                return R.drawable.p3_animated_icon_clear;
        }
    }
}
