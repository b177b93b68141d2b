package com.quaronia.accurate.weather.db;

import android.arch.b.b.w;

import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;

/**
 * These five model classes are exactly the ones WeatherDao reads and writes.
 */
@android.arch.b.b.c_2(a = {CityModel.class, LocationModel.class,
        CurrentConditionModel.class, HourlyForecastModel.class, DailyForecastModel.class}, b = 8)
public abstract class WeatherDb extends w {
    public abstract WeatherDao weatherDao();

    // Declares the step from 1 to 2. Its body issues no statements on the database.
    public static final android.arch.b.b.a.a_2 MIGRATION_1_2 = new android.arch.b.b.a.a_2(1, 2) {
        @Override
        public void a(android.arch.b.a.c_2 database) {
        }
    };
}
