/*
 * Gives the app one entry point for the device location, city search and the user's saved cities.
 * Location comes from LocationProvider, search goes to the weather API, and saved cities are read
 * from and written to WeatherDao. Reads come back as Observables that the caller subscribes to.
 * Inserts and deletes are handed to an RxJava io thread and return at once, with no signal when
 * they finish.
 */
package com.quaronia.accurate.weather.repository;

import android.content.Context;
import android.location.Location;

import com.quaronia.accurate.weather.db.WeatherDao;
import com.quaronia.accurate.weather.display.ObjectUtils;
import com.quaronia.accurate.weather.location.LocationProvider;
import com.quaronia.accurate.weather.rx.filter.NullFilters;
import com.wm.weather.accuapi.AccuWeatherApi;
import com.wm.weather.accuapi.location.CityModel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LocationRepository {

    private AccuWeatherApi api;

    private WeatherDao dao;

    @Inject
    public LocationRepository(WeatherDao dao, AccuWeatherApi api) {
        this.api = api;
        this.dao = dao;
    }

    public Observable<Location> getCurrentLocation(Context context) {
        // A null context gives an Observable that completes without emitting. Otherwise the
        // provider gets the application context rather than the caller's own context.
        if (context == null) {
            return Observable.empty();
        }
        return LocationProvider.locate(context.getApplicationContext(), api);
    }

    public Observable<List<CityModel>> searchCities(String text) {
        // Null, empty or whitespace-only text such as "  " completes empty and never reaches the
        // API.
        if (text == null || text.trim().equals("")) {
            return Observable.empty();
        } else {
            // On an English device this makes one plain request, and its errors reach the
            // subscriber. In any other language, e.g. "de", the localized search is tried up to
            // twice. Any error left after that becomes an empty stream, which starts the English
            // search, and errors from the English search are not caught.
            final String languageCode = Locale.getDefault().getLanguage();
            if (ObjectUtils.equal(languageCode, Locale.ENGLISH.getLanguage())) {
                return api.searchCities(text, languageCode);
            }

            // Fall back to English results when the localized search yields nothing
            return api.searchCities(text, languageCode)
                    .retry(1)
                    .onErrorResumeNext(Observable.empty())
                    .filter(NullFilters.notNull())
                    .switchIfEmpty(
                            api.searchCities(text, Locale.ENGLISH.getLanguage())
                    );
        }

    }

    private void saveCity(CityModel city) {
        dao.insertCities(city);
    }

    /**
     * The insert runs on an io thread and the Disposable from scheduleDirect is dropped. A caller
     * that reads saved cities straight after this call may not see the new city yet.
     */
    public void saveCityInBackground(CityModel city) {
        Schedulers.io()
                .scheduleDirect(() -> saveCity(city));

    }

    private void removeCity(CityModel city) {
        dao.deleteCities(city);
    }


    /**
     * Works the same way as saveCityInBackground: the delete runs later on an io thread and
     * nothing reports when it finishes.
     */
    public void removeCityInBackground(CityModel city) {
        Schedulers.io()
                .scheduleDirect(() -> removeCity(city));
    }

    public Observable<List<CityModel>> getSavedCities() {
        return dao.getCities();
    }

    public Observable<CityModel> getCityByKey(String locationKey) {
        return dao.getCity(locationKey);
    }
}
