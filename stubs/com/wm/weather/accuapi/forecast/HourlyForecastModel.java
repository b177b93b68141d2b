// Replacement of the unavailable weather API client library (com.wm.weather.accuapi), written from its callers.
package com.wm.weather.accuapi.forecast;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.support.annotation.NonNull;

import java.util.Arrays;

/**
 * The forecast of one hour, stored one row per hour in "HourlyTable" per location key, number of
 * hours requested (groupNum), language and place in the list (column position).
 *
 * <p>JSON (an array of such objects, earliest first): {@code {"epochDateTime": 1700000000,
 * "weatherIcon": "07", "daylight": true, "tempC": 12.5, "tempF": 54.5,
 * "precipitationProbability": 20}}. epochDateTime is the start of the hour in epoch seconds.
 * locationKey, groupNum, language and position are set by the app.
 */
@Entity(tableName = "HourlyTable", primaryKeys = {"locationKey", "groupNum", "language", "position"})
public class HourlyForecastModel {
    @NonNull
    private String locationKey = "";

    private int groupNum;

    @NonNull
    private String language = "";

    @ColumnInfo(name = "position")
    private int hourlyPosition;

    private long epochDateTime;

    private String weatherIcon;

    private boolean daylight;

    private float tempC;

    private float tempF;

    private int precipitationProbability;

    @NonNull
    public String getLocationKey() {
        return locationKey;
    }

    public void setLocationKey(@NonNull String locationKey) {
        this.locationKey = locationKey;
    }

    /** Room. */
    public int getGroupNum() {
        return groupNum;
    }

    public void setGroupNum(int groupNum) {
        this.groupNum = groupNum;
    }

    /** Room. */
    @NonNull
    public String getLanguage() {
        return language;
    }

    public void setLanguage(@NonNull String language) {
        this.language = language;
    }

    /** Room. */
    public int getHourlyPosition() {
        return hourlyPosition;
    }

    public void setHourlyPosition(int hourlyPosition) {
        this.hourlyPosition = hourlyPosition;
    }

    /** Room. The hour in epoch seconds. */
    public long getEpochDateTime() {
        return epochDateTime;
    }

    /** Room. */
    public void setEpochDateTime(long epochDateTime) {
        this.epochDateTime = epochDateTime;
    }

    /**
     * The hour in milliseconds.
     */
    public long getEpochDateMillies() {
        return epochDateTime * 1000L;
    }

    public String getWeatherIcon() {
        return weatherIcon;
    }

    public void setWeatherIcon(String weatherIcon) {
        this.weatherIcon = weatherIcon;
    }

    public boolean isDaylight() {
        return daylight;
    }

    public void setDaylight(boolean daylight) {
        this.daylight = daylight;
    }

    public float getTempC() {
        return tempC;
    }

    public void setTempC(float tempC) {
        this.tempC = tempC;
    }

    public float getTempF() {
        return tempF;
    }

    public void setTempF(float tempF) {
        this.tempF = tempF;
    }

    /**
     * Chance of precipitation in percent, 0 to 100.
     */
    public int getPrecipitationProbability() {
        return precipitationProbability;
    }

    public void setPrecipitationProbability(int precipitationProbability) {
        this.precipitationProbability = precipitationProbability;
    }

    /**
     * Two hours are equal when their forecast values are; the fields the app sets (location key,
     * group, language, position) are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HourlyForecastModel that = (HourlyForecastModel) o;
        return epochDateTime == that.epochDateTime
                && daylight == that.daylight
                && Float.compare(tempC, that.tempC) == 0
                && Float.compare(tempF, that.tempF) == 0
                && precipitationProbability == that.precipitationProbability
                && (weatherIcon == null ? that.weatherIcon == null : weatherIcon.equals(that.weatherIcon));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{epochDateTime, daylight, tempC, tempF,
                precipitationProbability, weatherIcon});
    }
}
