/*
 * A single instance, created with the class, exposes five LiveData fields. The weather fields are
 * handed out as MutableLiveData so callers set them directly, while cities is exposed read-only
 * and changes only through setCities. Observers get the latest value when they subscribe and then
 * each later change, on the main thread. Nothing is persisted, so the values are lost when the
 * process ends.
 */
package com.quaronia.accurate.weather.prefs;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.os.Looper;

import com.quaronia.accurate.weather.model.Resource;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.List;

/**
 * App-wide in-memory holder of the weather on show: the location, its current condition, hourly
 * and daily forecast, and the saved cities. Whoever loads the weather sets the values; the screens
 * and the notification observe them.
 */
public class WeatherPrefs {

    private static final WeatherPrefs INSTANCE = new WeatherPrefs();

    /**
     * Null until first set; observers registered before then receive nothing until a value
     * arrives.
     */
    private final MutableLiveData<LocationModel> location = new MutableLiveData<>();

    private final MutableLiveData<Resource<CurrentConditionModel>> currentCondition = new MutableLiveData<>();

    private final MutableLiveData<Resource<List<HourlyForecastModel>>> hourlyForecast = new MutableLiveData<>();

    private final MutableLiveData<Resource<DailyForecastModel>> dailyForecast = new MutableLiveData<>();

    private final MutableLiveData<List<CityModel>> cities = new MutableLiveData<>();

    private WeatherPrefs() {
    }

    public static WeatherPrefs getInstance() {
        return INSTANCE;
    }

    public MutableLiveData<LocationModel> locationLiveData() {
        return location;
    }

    public MutableLiveData<Resource<CurrentConditionModel>> currentConditionLiveData() {
        return currentCondition;
    }

    public MutableLiveData<Resource<List<HourlyForecastModel>>> hourlyForecastLiveData() {
        return hourlyForecast;
    }

    public MutableLiveData<Resource<DailyForecastModel>> dailyForecastLiveData() {
        return dailyForecast;
    }

    /**
     * Typed as LiveData so holders of this reference can observe the cities but not set them.
     */
    public LiveData<List<CityModel>> getCities() {
        return cities;
    }

    /**
     * Set at once on the main thread, posted from any other.
     */
    public void setCities(List<CityModel> cityList) {
        // setValue is allowed only on the main thread; postValue passes the value to the main
        // thread, and if it is called again before that runs, only the last value is delivered.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            cities.setValue(cityList);
        } else {
            cities.postValue(cityList);
        }
    }
}
