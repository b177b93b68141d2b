/*
 * Room data-access object for the cached weather tables. The abstract @Query methods return
 * Flowables, which Room emits again whenever their table changes, and the public getters wrap them
 * as Observables. Every getter except getCities keeps only the first list Room delivers, so it
 * completes after one value and does not follow later writes. The single-row getters then pass on
 * the list's first element. Inserts use REPLACE, so inserting a row whose primary key already
 * exists overwrites that row.
 */
package com.quaronia.accurate.weather.db;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.quaronia.accurate.weather.rx.filter.NullFilters;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

@Dao
public abstract class WeatherDao {
    @Query("SELECT * FROM Citys")
    public abstract Flowable<List<CityModel>> queryCities();

    @Query("SELECT * FROM Citys WHERE locationKey = :key ")
    public abstract Flowable<List<CityModel>> queryCity(String key);

    /**
     * There is no first() here, so the stream stays open and emits the full city list again after
     * each change to Citys.
     */
    public Observable<List<CityModel>> getCities() {
        return queryCities().toObservable();
    }

    public Observable<CityModel> getCity(String key) {
        // first(new ArrayList<>()) yields one value: Room's first emission, or the empty default
        // if the Flowable completes without emitting. The null filter passes that list to get(0).
        return queryCity(key).first(new ArrayList<>()).toObservable().filter(NullFilters.notNull())
                .map(list -> list.get(0));
    }

    /**
     * REPLACE deletes any existing row with the same primary key before inserting, so saving a
     * city again does not fail on a key conflict.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertCities(List<CityModel> cities);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertCities(CityModel... cities);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertCurrentConditions(CurrentConditionModel... conditions);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertDailyForecasts(DailyForecastModel... forecasts);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertLocations(LocationModel... locations);

    /**
     * Rows are matched by primary key; a city with no stored row leaves the table unchanged.
     */
    @Delete
    public abstract void deleteCities(List<CityModel> cities);

    @Delete
    public abstract void deleteCities(CityModel... cities);

    @Query("SELECT * FROM locations")
    public abstract Flowable<List<LocationModel>> queryLocations();

    @Query("SELECT * FROM locations WHERE locationKey = :key")
    protected abstract Flowable<List<LocationModel>> queryLocation(String key);

    /**
     * Same single-value pattern as getCity, applied to the locations table.
     */
    public Observable<LocationModel> getLocation(String key) {
        return queryLocation(key).first(new ArrayList<>()).toObservable().filter(NullFilters.notNull())
                .map(list -> list.get(0));
    }

    public Observable<CurrentConditionModel> getCurrentCondition(String locationKey, String language, boolean details) {
        // Arguments go in the order locationKey, language, details to match the query method's
        // parameters; the SQL binds them by name.
        return queryCurrentConditions(locationKey, language, details).first(new ArrayList<>()).toObservable()
                .filter(NullFilters.notNull()).map(list -> list.get(0));
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertHourlyForecasts(List<HourlyForecastModel> forecasts);

    /**
     * Unlike the single-row getters, this one passes on the whole list, which the query has
     * already sorted by position.
     */
    public Observable<List<HourlyForecastModel>> getHourlyForecasts(String locationKey, int groupNumber, String language) {
        return queryHourlyForecasts(locationKey, groupNumber, language).first(new ArrayList<>()).toObservable()
                .filter(NullFilters.notNull());
    }

    /**
     * num has to equal the num the forecasts were stored under. As with the other getters,
     * only the first row is emitted.
     */
    public Observable<DailyForecastModel> getDailyForecast(String locationKey, boolean details, int num, String language) {
        return queryDailyForecasts(locationKey, details, num, language).first(new ArrayList<>()).toObservable()
                .filter(NullFilters.notNull()).map(list -> list.get(0));
    }

    /**
     * position orders the hours inside a group, so the list comes back in the order it was stored.
     */
    @Query("SELECT * FROM HourlyTable WHERE locationKey = :key AND groupNum = :num AND language = :lang ORDER BY position")
    protected abstract Flowable<List<HourlyForecastModel>> queryHourlyForecasts(String key, int num, String lang);

    @Query("SELECT * FROM CCTable WHERE locationKey = :key AND details = :details AND language = :lang")
    protected abstract Flowable<List<CurrentConditionModel>> queryCurrentConditions(String key, String lang, boolean details);

    /**
     * All four columns have to match, so a row saved with a different details flag or language is
     * not returned either.
     */
    @Query("SELECT * FROM DailyTable WHERE locationKey = :key AND details = :details AND num = :num AND language = :lang")
    protected abstract Flowable<List<DailyForecastModel>> queryDailyForecasts(String key, boolean details, int num, String lang);
}
