package com.quaronia.accurate.weather.db;

import android.arch.b.b.b_2;
import android.arch.b.b.e;
import android.arch.b.b.n;
import android.arch.b.b.r;

import com.quaronia.accurate.weather.rx.filter.NullFilters;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;

import io.a.ab;
import io.a.l_2;

import java.util.ArrayList;
import java.util.List;

@b_2
public abstract class WeatherDao {
    /**
     * Returns every saved city in no defined order.
     */
    @r(a = "SELECT * FROM Citys")
    public abstract l_2<List<CityModel>> queryCities();

    /**
     * locationKey is the lookup key shared by Citys, locations and the forecast tables.
     */
    @r(a = "SELECT * FROM Citys WHERE locationKey = :key ")
    public abstract l_2<List<CityModel>> queryCity(String key);

    public ab<List<CityModel>> getCities() {
        return queryCities().Q();
    }

    /**
     * Only the first matching row is emitted. Because the query has no ORDER BY, which row comes
     * first when several share a key is up to SQLite.
     */
    public ab<CityModel> getCity(String key) {
        return queryCity(key).h(new ArrayList<>()).n().filter(NullFilters.notNull())
                .map(list -> list.get(0));
    }

    @n(a = 1)
    public abstract void insertCities(List<CityModel> cities);

    @n(a = 1)
    public abstract void insertCities(CityModel... cities);

    @n(a = 1)
    public abstract void insertCurrentConditions(CurrentConditionModel... conditions);

    @n(a = 1)
    public abstract void insertDailyForecasts(DailyForecastModel... forecasts);

    @n(a = 1)
    public abstract void insertLocations(LocationModel... locations);

    @e
    public abstract void deleteCities(List<CityModel> cities);

    @e
    public abstract void deleteCities(CityModel... cities);

    @r(a = "SELECT * FROM locations")
    public abstract l_2<List<LocationModel>> queryLocations();

    /**
     * Protected, so callers go through getLocation and receive a single row.
     */
    @r(a = "SELECT * FROM locations WHERE locationKey = :key")
    protected abstract l_2<List<LocationModel>> queryLocation(String key);

    public ab<LocationModel> getLocation(String key) {
        return queryLocation(key).h(new ArrayList<>()).n().filter(NullFilters.notNull())
                .map(list -> list.get(0));
    }

    /**
     * A cached row must match key, language and details together. A change of language or detail
     * level therefore finds nothing stored.
     */
    public ab<CurrentConditionModel> getCurrentCondition(String locationKey, String language, boolean details) {
        return queryCurrentConditions(locationKey, language, details).h(new ArrayList<>()).n()
                .filter(NullFilters.notNull()).map(list -> list.get(0));
    }

    @n(a = 1)
    public abstract void insertHourlyForecasts(List<HourlyForecastModel> forecasts);

    /**
     * Unlike the single-row getters, this emits the whole group, ordered by position.
     */
    public ab<List<HourlyForecastModel>> getHourlyForecasts(String locationKey, int groupNumber, String language) {
        return queryHourlyForecasts(locationKey, groupNumber, language).h(new ArrayList<>()).n()
                .filter(NullFilters.notNull());
    }

    /**
     * numbers has to equal the num the forecasts were stored under. As with the other getters,
     * only the first row is emitted.
     */
    public ab<DailyForecastModel> getDailyForecast(String locationKey, boolean details, int numbers, String language) {
        return queryDailyForecasts(locationKey, details, numbers, language).h(new ArrayList<>()).n()
                .filter(NullFilters.notNull()).map(list -> list.get(0));
    }

    @r(a = "SELECT * FROM HourlyTable WHERE locationKey = :key AND groupNum = :num AND language = :lang ORDER BY position")
    protected abstract l_2<List<HourlyForecastModel>> queryHourlyForecasts(String key, int num, String lang);

    @r(a = "SELECT * FROM CCTable WHERE locationKey = :key AND details = :details AND language = :lang")
    protected abstract l_2<List<CurrentConditionModel>> queryCurrentConditions(String key, String lang, boolean details);

    @r(a = "SELECT * FROM DailyTable WHERE locationKey = :key AND details = :details AND num = :num AND language = :lang")
    protected abstract l_2<List<DailyForecastModel>> queryDailyForecasts(String key, boolean details, int num, String lang);
}
