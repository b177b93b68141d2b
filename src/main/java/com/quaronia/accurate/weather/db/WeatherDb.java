/*
 * Room database at schema version 9 that holds the city, location, current-condition, hourly and
 * daily forecast tables; Room generates the implementation behind weatherDao.
 */
package com.quaronia.accurate.weather.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.migration.Migration;

import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;

@Database(entities = {CityModel.class, LocationModel.class,
        CurrentConditionModel.class, HourlyForecastModel.class, DailyForecastModel.class}, version = 9)
public abstract class WeatherDb extends RoomDatabase {
    public abstract WeatherDao weatherDao();

    // Migration from schema version 1 to 2 that runs no SQL and leaves the existing tables
    // unchanged.
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
        }
    };
}
