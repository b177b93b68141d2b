// Replacement of the unavailable weather API client library (com.wm.weather.accuapi), written from its callers.
package com.wm.weather.accuapi;

import android.arch.persistence.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.location.AreaBean;
import com.wm.weather.accuapi.location.GeoPositionBean;
import com.wm.weather.accuapi.location.TimeZoneBean;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Stores the nested beans of the Room entities as JSON text in one column each. The models also
 * use it to write those beans into a Parcel. null stays null both ways.
 */
public class Converters {
    private static final Gson GSON = new Gson();

    private static final Type DAILY_LIST_TYPE = new TypeToken<List<DailyForecastBean>>() {
    }.getType();

    @TypeConverter
    public static String timeZoneToJson(TimeZoneBean value) {
        return value == null ? null : GSON.toJson(value);
    }

    @TypeConverter
    public static TimeZoneBean jsonToTimeZone(String json) {
        return json == null ? null : GSON.fromJson(json, TimeZoneBean.class);
    }

    @TypeConverter
    public static String areaToJson(AreaBean value) {
        return value == null ? null : GSON.toJson(value);
    }

    @TypeConverter
    public static AreaBean jsonToArea(String json) {
        return json == null ? null : GSON.fromJson(json, AreaBean.class);
    }

    @TypeConverter
    public static String geoPositionToJson(GeoPositionBean value) {
        return value == null ? null : GSON.toJson(value);
    }

    @TypeConverter
    public static GeoPositionBean jsonToGeoPosition(String json) {
        return json == null ? null : GSON.fromJson(json, GeoPositionBean.class);
    }

    @TypeConverter
    public static String headlineToJson(DailyForecastModel.Headline value) {
        return value == null ? null : GSON.toJson(value);
    }

    @TypeConverter
    public static DailyForecastModel.Headline jsonToHeadline(String json) {
        return json == null ? null : GSON.fromJson(json, DailyForecastModel.Headline.class);
    }

    @TypeConverter
    public static String dailyListToJson(List<DailyForecastBean> value) {
        return value == null ? null : GSON.toJson(value, DAILY_LIST_TYPE);
    }

    @TypeConverter
    public static List<DailyForecastBean> jsonToDailyList(String json) {
        return json == null ? null : GSON.fromJson(json, DAILY_LIST_TYPE);
    }
}
