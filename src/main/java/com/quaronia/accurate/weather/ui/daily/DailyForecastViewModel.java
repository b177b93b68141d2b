/*
 * Holds one location's long-range forecast across fragment recreation. setLocation picks a key,
 * subscribes to the repository once and pushes every Resource it emits into a LiveData that the
 * fragment observes. The subscription is kept until onCleared disposes it.
 */
package com.quaronia.accurate.weather.ui.daily;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.repository.WeatherRepository;
import com.quaronia.accurate.weather.rx.transformer.MainThreadTransformer;
import com.quaronia.accurate.weather.settings.SettingsStore;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

/**
 * Loads the long-range daily forecast of one location for DailyForecastFragment.
 */
public class DailyForecastViewModel extends ViewModel {

    /**
     * The number of days shown, the number the main screen's "more" link names.
     */
    static final int DAYS = 25;

    private final SettingsStore settings;

    private final WeatherRepository weatherRepository;

    private final MutableLiveData<Resource<DailyForecastModel>> dailyForecast = new MutableLiveData<>();

    private Disposable disposable;

    @Inject
    DailyForecastViewModel(SettingsStore settings, WeatherRepository weatherRepository) {
        this.settings = settings;
        this.weatherRepository = weatherRepository;
    }

    /**
     * Starts loading the days of the location, or of the chosen city (else the located one) when
     * there is none. Only the first call loads, so a recreated fragment keeps what is loaded. A
     * failed fetch ends in an error, which ends the loading.
     */
    void setLocation(LocationModel location) {
        // A non-null disposable means a load has already started, so a second call is ignored even
        // if it names another location.
        if (disposable != null) return;
        // Example: with a null location and no chosen key stored, the key comes from the fallback;
        // a null key reaches the repository only if the fallback is null too.
        String key = location != null ? location.getKey() : settings.getLocationKey();
        if (key == null) {
            key = settings.getFallbackLocationKey();
        }
        // onErrorReturn turns any failure into a single error Resource with no data, so subscribe
        // needs no error handler. setValue is LiveData's main-thread setter, which is why the
        // main-thread transformer sits before subscribe.
        disposable = weatherRepository.getDailyForecast(DAYS, key, true, true, false)
                .onErrorReturn(error -> Resource.error(error.getMessage(), null))
                .compose(MainThreadTransformer.create())
                .subscribe(dailyForecast::setValue);
    }

    LiveData<Resource<DailyForecastModel>> getDailyForecast() {
        return dailyForecast;
    }

    @Override
    protected void onCleared() {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
