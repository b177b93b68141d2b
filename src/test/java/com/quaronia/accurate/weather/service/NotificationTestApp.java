package com.quaronia.accurate.weather.service;

import android.arch.persistence.room.Room;

import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.StandInWeather;
import com.quaronia.accurate.weather.db.WeatherDb;
import com.quaronia.accurate.weather.prefs.WeatherPrefs;
import com.quaronia.accurate.weather.repository.WeatherRepository;
import com.quaronia.accurate.weather.repository.WeatherRepositoryFactory;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * The app, with a SettingsStore of its own; and a helper that puts a city's weather from the
 * stand-in weather service into WeatherPrefs, as the home screen does.
 */
public class NotificationTestApp extends App {

    /**
     * The store of an earlier test's App is dropped before the app's component takes one.
     */
    @Override
    public void onCreate() {
        StandInWeather.dropSettings();
        super.onCreate();
    }

    /**
     * Loads the city's location, current condition, hourly and daily forecast through
     * WeatherRepository and sets them into WeatherPrefs.
     */
    public static void showWeatherOf(String key) throws Exception {
        StandInWeather standIn = new StandInWeather();
        standIn.start();
        WeatherDb db = Room.inMemoryDatabaseBuilder(getInstance(), WeatherDb.class).build();
        try {
            WeatherRepository repository = WeatherRepositoryFactory.newInstance(db.weatherDao(), StandInWeather.api(standIn.url));
            WeatherPrefs prefs = WeatherPrefs.getInstance();
            prefs.locationLiveData().setValue(last(repository.getLocationByKey(key)));
            prefs.currentConditionLiveData().setValue(last(repository.getCurrentConditions(key, true, true, false)));
            prefs.hourlyForecastLiveData().setValue(last(repository.getHourlyForecast(24, key, true, true, false)));
            prefs.dailyForecastLiveData().setValue(last(repository.getDailyForecast(10, key, true, true, false)));
        } finally {
            standIn.stopService();
            db.close();
        }
    }

    private static <T> T last(Observable<T> source) {
        return source.subscribeOn(Schedulers.io()).blockingLast();
    }
}
