/*
 * Loads and holds one city's weather in a chain. setCityKey fetches the location, the first
 * location result starts six more fetches, and each result lands in its own LiveData for the
 * cards. Every load subscribes through the same path into one CompositeDisposable. After each
 * emission, publishIfShown copies the location, the current conditions and both forecasts to
 * WeatherPrefs, but only while the shown city key matches this model's. The model also watches the
 * settings' city key for its whole life, from the constructor to onCleared.
 */
package com.quaronia.accurate.weather.ui.main;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;

import com.quaronia.accurate.weather.display.DateFormatUtils;
import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.prefs.WeatherPrefs;
import com.quaronia.accurate.weather.repository.LocationRepository;
import com.quaronia.accurate.weather.repository.RemoteConfigManager;
import com.quaronia.accurate.weather.repository.WeatherRepository;
import com.quaronia.accurate.weather.rx.ErrorHandlingTransformer;
import com.quaronia.accurate.weather.rx.transformer.MainThreadTransformer;
import com.quaronia.accurate.weather.settings.SettingsStore;
import com.wm.weather.accuapi.AlertModel;
import com.wm.weather.accuapi.AqiModel;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.indices.IndicesModel;
import com.wm.weather.accuapi.location.LocationModel;
import com.wm.weather.accuapi.location.TimeZoneBean;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 * The weather of one city, for the cards of its page: its location first, then its current
 * conditions, forecasts, alert, air quality and running index. While the city is the one on show,
 * its weather also goes to WeatherPrefs, which the rest of the app reads.
 */
public class WeatherViewModel extends ViewModel {

    /** As many hours and days as the background update asks for. */
    private static final int HOURS = 24;
    private static final int DAYS = 10;
    /** The running index, which the outdoor card's advice texts are about. */
    private static final int INDEX_RUNNING = 1;

    private final SettingsStore settings;
    private final WeatherPrefs weatherPrefs;
    private final WeatherRepository weatherRepository;
    private final CompositeDisposable disposables = new CompositeDisposable();

    private final MutableLiveData<LocationModel> location = new MutableLiveData<>();
    private final MutableLiveData<Resource<CurrentConditionModel>> currentCondition = new MutableLiveData<>();
    private final MutableLiveData<Resource<List<HourlyForecastModel>>> hourlyForecast = new MutableLiveData<>();
    private final MutableLiveData<Resource<DailyForecastModel>> dailyForecast = new MutableLiveData<>();
    private final MutableLiveData<Resource<AlertModel>> alert = new MutableLiveData<>();
    private final MutableLiveData<Resource<AqiModel>> airQuality = new MutableLiveData<>();
    private final MutableLiveData<Resource<IndicesModel>> indices = new MutableLiveData<>();
    private final MutableLiveData<Integer> timeFormat = new MutableLiveData<>();

    /**
     * Kept in a field so onCleared can remove this same observer; a change of the chosen city may
     * make this model the shown one, so it republishes.
     */
    private final Observer<String> shownCityObserver = key -> publishIfShown();

    /**
     * Null until the first setCityKey; publishIfShown does nothing while it is null.
     */
    private String cityKey;

    @Inject
    WeatherViewModel(SettingsStore settings, RemoteConfigManager remoteConfigManager,
                     WeatherPrefs weatherPrefs, WeatherRepository weatherRepository,
                     LocationRepository locationStore) {
        this.settings = settings;
        this.weatherPrefs = weatherPrefs;
        this.weatherRepository = weatherRepository;
        // 1 for the 24-hour clock of the device, 0 for the 12-hour one.
        timeFormat.setValue(DateFormatUtils.is24HourFormat() ? 1 : 0);
        // observeForever has no lifecycle to end it, so the observer stays until onCleared removes
        // it.
        settings.getCityKeyLiveData().observeForever(shownCityObserver);
    }

    /**
     * Loads the weather of a city once; the weather follows its location, so the location's time
     * zone is known when the cards bind it.
     */
    void setCityKey(String key) {
        // A repeated key, as from a recreated view, returns here without a new fetch.
        if (key == null || key.equals(cityKey)) {
            return;
        }
        cityKey = key;
        load(weatherRepository.getLocationByKey(key), this::onLocationLoaded);
    }

    private void onLocationLoaded(LocationModel model) {
        // Only the first location result starts the weather fetches; a later emission of the
        // location updates the location alone.
        boolean first = location.getValue() == null;
        location.setValue(model);
        if (first) {
            load(weatherRepository.getCurrentConditions(cityKey, true, true, false), currentCondition::setValue);
            load(weatherRepository.getHourlyForecast(HOURS, cityKey, true, true, false), hourlyForecast::setValue);
            load(weatherRepository.getDailyForecast(DAYS, cityKey, true, true, false), dailyForecast::setValue);
            load(weatherRepository.getAlerts(cityKey), alert::setValue);
            load(weatherRepository.getAirQuality(cityKey), airQuality::setValue);
            load(weatherRepository.getIndices(cityKey, INDEX_RUNNING), indices::setValue);
        }
        // Publishes even when this result started no fetches, so a newer location still reaches
        // WeatherPrefs.
        publishIfShown();
    }

    private <T> void load(Observable<T> source, Consumer<T> target) {
        // Each item goes to its target LiveData before publishIfShown runs, so the copy sees the
        // new value; errors pass through the error transformer, and disposing the container ends
        // all loads at once.
        disposables.add(source.compose(MainThreadTransformer.create())
                .compose(ErrorHandlingTransformer.create())
                .doOnNext(target)
                .subscribe(item -> publishIfShown()));
    }

    /**
     * The city on show is the chosen one, or the located one when none is chosen.
     */
    private void publishIfShown() {
        // Example: with a chosen key B the shown key is B, even if the fallback is A; with no
        // chosen key it is A.
        String shownKey = settings.getLocationKey() != null ? settings.getLocationKey() : settings.getFallbackLocationKey();
        if (cityKey == null || !cityKey.equals(shownKey)) {
            return;
        }
        // Alert, air quality and indices stay in this model; only these four values are copied.
        publish(weatherPrefs.locationLiveData(), location.getValue());
        publish(weatherPrefs.currentConditionLiveData(), currentCondition.getValue());
        publish(weatherPrefs.hourlyForecastLiveData(), hourlyForecast.getValue());
        publish(weatherPrefs.dailyForecastLiveData(), dailyForecast.getValue());
    }

    private static <T> void publish(MutableLiveData<T> target, T value) {
        // Skips nulls, so a value that has not loaded yet never clears WeatherPrefs. It also skips
        // the same object, since publishIfShown runs after every emission of every load.
        if (value != null && value != target.getValue()) {
            target.setValue(value);
        }
    }

    public LiveData<LocationModel> getLocation() {
        return location;
    }

    /**
     * The radar card opens the radar of this city's location.
     */
    public LiveData<LocationModel> getRadarData() {
        // The same LiveData that getLocation returns.
        return location;
    }

    public TimeZoneBean getTimeZone() {
        // Null until the location has loaded.
        return location.getValue() != null ? location.getValue().getTimeZone() : null;
    }

    public LiveData<Resource<CurrentConditionModel>> getCurrentCondition() {
        return currentCondition;
    }

    public LiveData<Resource<List<HourlyForecastModel>>> getHourlyForecast() {
        return hourlyForecast;
    }

    public LiveData<Resource<DailyForecastModel>> getDailyForecast() {
        return dailyForecast;
    }

    public LiveData<Resource<AlertModel>> getAlert() {
        return alert;
    }

    public LiveData<Resource<AqiModel>> getAqiData() {
        return airQuality;
    }

    public LiveData<Resource<IndicesModel>> getIndicesData() {
        return indices;
    }

    /**
     * The paid mode: the ad cards hide once ads are bought away.
     */
    public LiveData<Integer> getAdData() {
        return settings.getStyleModeLiveData();
    }

    public LiveData<Integer> getTemperatureUnit() {
        return settings.getTemperatureUnitLiveData();
    }

    public LiveData<Integer> getTimeFormat() {
        // Set once in the constructor, so a clock setting changed while the model lives is not
        // picked up.
        return timeFormat;
    }

    public LiveData<Integer> getDisplayMode() {
        return settings.getDisplayModeLiveData();
    }

    public LiveData<Integer> getWindUnit() {
        return settings.getWindUnitLiveData();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing ends every fetch, and removing the forever observer lets the settings LiveData
        // let go of this model.
        disposables.dispose();
        settings.getCityKeyLiveData().removeObserver(shownCityObserver);
    }
}
