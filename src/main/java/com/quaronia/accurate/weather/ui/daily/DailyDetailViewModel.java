/*
 * Holds the forecast and place for the daily detail screens for as long as the activity's scope
 * lasts. setData overwrites both on every call, and the getters return whatever was last set, or
 * null before the first call.
 */
package com.quaronia.accurate.weather.ui.daily;

import android.arch.lifecycle.ViewModel;

import com.quaronia.accurate.weather.prefs.WeatherPrefs;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.TimeZone;

import javax.inject.Inject;

/**
 * The days and the place DailyDetailActivity shows, shared by its pages.
 */
public class DailyDetailViewModel extends ViewModel {

    private final WeatherPrefs weatherPrefs;

    private DailyForecastModel forecast;

    private LocationModel location;

    @Inject
    DailyDetailViewModel(WeatherPrefs weatherPrefs) {
        this.weatherPrefs = weatherPrefs;
    }

    /**
     * Without a place, the one whose weather the app shows is used.
     */
    void setData(DailyForecastModel forecast, LocationModel location) {
        this.forecast = forecast;
        // If that LiveData holds no value yet, location stays null; the pager then leaves its
        // title unset and getTimeZone falls back to the device's zone.
        this.location = location != null ? location : weatherPrefs.locationLiveData().getValue();
    }

    DailyForecastModel getForecast() {
        return forecast;
    }

    LocationModel getLocation() {
        return location;
    }

    /**
     * The place's time zone, or the device's when the place has none.
     */
    TimeZone getTimeZone() {
        return location == null || location.getTimeZone() == null ? TimeZone.getDefault() : location.getTimeZone().toTimeZone();
    }
}
