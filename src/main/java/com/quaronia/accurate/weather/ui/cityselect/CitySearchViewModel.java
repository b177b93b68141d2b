/*
 * Backs the city picker. It loads the top cities once and keeps them in a LiveData, and it runs
 * text searches whose latest result replaces the previous one in a second LiveData. A city picked
 * from either list becomes a saved city and the settings' current city key. Every subscription
 * goes into one CompositeDisposable, which is disposed when the ViewModel is cleared, and results
 * arrive on the main thread because LiveData.setValue must be called there.
 */
package com.quaronia.accurate.weather.ui.cityselect;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.quaronia.accurate.weather.repository.LocationRepository;
import com.quaronia.accurate.weather.repository.WeatherRepository;
import com.quaronia.accurate.weather.rx.ErrorHandlingTransformer;
import com.quaronia.accurate.weather.rx.transformer.MainThreadTransformer;
import com.quaronia.accurate.weather.settings.SettingsStore;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.Collections;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The city search: top cities before a search, the cities matching a text, and adding the picked
 * city to the saved ones as the city on show.
 */
public class CitySearchViewModel extends ViewModel {

    /** How many top cities are asked for. */
    private static final int TOP_CITY_COUNT = 50;

    private final SettingsStore settings;
    private final WeatherRepository weatherRepository;
    private final LocationRepository locationRepository;

    /**
     * Holds the top-cities load and every search subscription, so onCleared can end them all at
     * once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final MutableLiveData<List<CityModel>> searchResult = new MutableLiveData<>();
    /**
     * Null until the first getTopCities call. After that the same instance is always returned, so
     * a failed load is not retried for this ViewModel.
     */
    private MutableLiveData<List<LocationModel>> topCities;
    /**
     * Keeps only the latest search, so the next search can cancel it before starting.
     */
    private Disposable searchDisposable;

    CitySearchViewModel(SettingsStore settings, WeatherRepository weatherRepository,
                        LocationRepository locationRepository) {
        this.settings = settings;
        this.weatherRepository = weatherRepository;
        this.locationRepository = locationRepository;
    }

    /**
     * Loaded on the first call; a failed load leaves the list unset.
     */
    LiveData<List<LocationModel>> getTopCities() {
        if (topCities == null) {
            topCities = new MutableLiveData<>();
            disposables.add(weatherRepository.getTopCities(TOP_CITY_COUNT)
                    .compose(MainThreadTransformer.create())
                    .compose(ErrorHandlingTransformer.create())
                    .subscribe(resource -> {
                        // A resource without data is ignored rather than posted, so observers
                        // never receive a null list.
                        if (resource.data != null) {
                            topCities.setValue(resource.data);
                        }
                    }));
        }
        return topCities;
    }

    LiveData<List<CityModel>> getSearchResult() {
        return searchResult;
    }

    /**
     * A new text replaces the running search. No match, blank text or a failed request give an
     * empty list.
     */
    void search(String text) {
        // Disposing first stops a slower earlier request from overwriting the result for a newer
        // text.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        searchDisposable = locationRepository.searchCities(text)
                .compose(ErrorHandlingTransformer.create())
                .defaultIfEmpty(Collections.<CityModel>emptyList())
                .compose(MainThreadTransformer.create())
                .subscribe(searchResult::setValue);
        disposables.add(searchDisposable);
    }

    /**
     * Saves the city and makes it the one on show.
     */
    void addCity(CityModel city) {
        locationRepository.saveCityInBackground(city);
        // The key is set as soon as the save call returns; nothing here waits on a result from it.
        settings.setCityKey(city.getKey());
    }

    /**
     * A top city is saved as the city it names.
     */
    void addCity(LocationModel location) {
        // Only the key, name, administrative area, country and time zone are copied; every other
        // CityModel field keeps its default.
        CityModel city = new CityModel();
        city.setKey(location.getKey());
        city.setLocalizedName(location.getLocalizedName());
        city.setAdministrativeArea(location.getAdministrativeArea());
        city.setCountry(location.getCountry());
        city.setTimeZone(location.getTimeZone());
        addCity(city);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing the composite also ends the running search and any top-cities load still in
        // flight.
        disposables.dispose();
    }
}
