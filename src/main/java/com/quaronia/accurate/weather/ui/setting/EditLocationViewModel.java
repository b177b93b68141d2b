/*
 * Feeds the saved-places screen. A live query of saved cities is turned into CityLocation items,
 * the located city is fetched lazily from the stored auto-location key, and the chosen key is read
 * from and written to SettingsStore. Writes go through selectCity, which acts only on a real
 * change and then schedules an update. All subscriptions are collected in one CompositeDisposable
 * and ended in onCleared.
 */
package com.quaronia.accurate.weather.ui.setting;

import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.display.ObjectUtils;
import com.quaronia.accurate.weather.display.StringUtils;
import com.quaronia.accurate.weather.model.CityLocation;
import com.quaronia.accurate.weather.prefs.WeatherPrefs;
import com.quaronia.accurate.weather.repository.LocationRepository;
import com.quaronia.accurate.weather.repository.WeatherRepository;
import com.quaronia.accurate.weather.rx.ErrorHandlingTransformer;
import com.quaronia.accurate.weather.rx.transformer.MainThreadTransformer;
import com.quaronia.accurate.weather.settings.SettingsStore;
import com.quaronia.accurate.weather.work.WorkScheduler;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The saved places: the saved cities and the located one, which of them is on show, and deleting a
 * saved city. A change of the city on show asks for a weather refresh, so the notification and the
 * widgets follow.
 */
public class EditLocationViewModel extends AndroidViewModel {

    private final SettingsStore settings;
    private final WeatherRepository weatherRepository;
    private final LocationRepository locationRepository;
    private final WorkScheduler workScheduler;

    /**
     * Holds the saved-city query and the located-city fetch, so onCleared stops both.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final MutableLiveData<List<CityLocation>> cities = new MutableLiveData<>();
    /**
     * Created on the first getLocatedCity call; until then no fetch runs.
     */
    private MutableLiveData<LocationModel> locatedCity;

    EditLocationViewModel(App app, SettingsStore settings, WeatherPrefs weatherPrefs,
                          WeatherRepository weatherRepository, LocationRepository locationRepository,
                          WorkScheduler workScheduler) {
        super(app);
        this.settings = settings;
        this.weatherRepository = weatherRepository;
        this.locationRepository = locationRepository;
        this.workScheduler = workScheduler;
        // A live query: each save or delete gives the list again.
        disposables.add(locationRepository.getSavedCities()
                .compose(MainThreadTransformer.create())
                .compose(ErrorHandlingTransformer.create())
                .subscribe(this::setCities));
    }

    private void setCities(List<CityModel> cityModels) {
        List<CityLocation> list = new ArrayList<>();
        // Each CityModel is wrapped in order. An empty result gives an empty list, which clears
        // the adapter.
        for (CityModel city : cityModels) {
            list.add(new CityLocation(city));
        }
        cities.setValue(list);
    }

    LiveData<List<CityLocation>> getCities() {
        return cities;
    }

    /**
     * The chosen city's key; null while the device's position is followed.
     */
    LiveData<String> getCityKey() {
        return settings.getCityKeyLiveData();
    }

    /**
     * The city last found for the device's position; unset when none was found yet.
     */
    LiveData<LocationModel> getLocatedCity() {
        // Built once for each model, so later calls share the same LiveData and no second fetch
        // starts.
        if (locatedCity == null) {
            locatedCity = new MutableLiveData<>();
            String key = SettingsStore.getAutoLocationKey(getApplication());
            // With no stored key, the LiveData stays unset and its observers are not called.
            if (!StringUtils.isEmpty(key)) {
                disposables.add(weatherRepository.getLocationByKey(key)
                        .compose(MainThreadTransformer.create())
                        .compose(ErrorHandlingTransformer.create())
                        .subscribe(locatedCity::setValue));
            }
        }
        return locatedCity;
    }

    /**
     * Shows the city of the key, or the device's position for null.
     */
    void selectCity(String key) {
        // An unchanged key is skipped, so tapping the city already on show stores nothing and
        // schedules no update.
        if (!ObjectUtils.equal(key, settings.getLocationKey())) {
            settings.setCityKey(key);
            // Scheduled after the key is stored, so the scheduled work can see the new key.
            workScheduler.scheduleUpdate();
        }
    }

    /**
     * When the city on show is deleted, the device's position is shown instead.
     */
    void deleteCity(CityModel city) {
        // Removal runs in the background, and the live query then pushes the shorter list to the
        // adapter.
        locationRepository.removeCityInBackground(city);
        // Compared with the key on show, so deleting any other city leaves the choice alone.
        if (ObjectUtils.equal(city.getKey(), settings.getLocationKey())) {
            selectCity(null);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Ends both subscriptions, so no callback sets a LiveData after the model is cleared.
        disposables.dispose();
    }
}
