/*
 * Holds the home screen's shared state: it copies saved cities from the location repository into
 * WeatherPrefs and exposes them, passes style mode and city key through to SettingsStore, and
 * turns bus events into a rate-tip flag that HomeActivity observes. Both subscriptions sit in one
 * CompositeDisposable that onCleared disposes.
 */
package com.quaronia.accurate.weather.ui.main;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.quaronia.accurate.weather.prefs.WeatherPrefs;
import com.quaronia.accurate.weather.repository.RemoteConfigManager;
import com.quaronia.accurate.weather.rx.ErrorHandlingTransformer;
import com.quaronia.accurate.weather.rx.RxBus;
import com.quaronia.accurate.weather.rx.event.RxEvent;
import com.quaronia.accurate.weather.rx.transformer.MainThreadTransformer;
import com.quaronia.accurate.weather.settings.SettingsStore;
import com.quaronia.accurate.weather.state.VipType;
import com.wm.weather.accuapi.location.CityModel;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class HomeViewModel extends ViewModel {

    private CompositeDisposable disposables;
    private MutableLiveData<Boolean> rateTipVisible;
    private SettingsStore settings;
    private WeatherPrefs weatherPrefs;

    @Inject
    HomeViewModel(SettingsStore settingsStore,
                         WeatherPrefs weatherPrefs,
                         com.quaronia.accurate.weather.repository.LocationRepository locationStore,
                         RemoteConfigManager remoteConfigManager) {
        disposables = new CompositeDisposable();

        rateTipVisible = new MutableLiveData<>();
        this.settings = settingsStore;
        this.weatherPrefs = weatherPrefs;

        // Saved cities from the Room-backed LocationRepository are pushed into WeatherPrefs, whose
        // cities getCitiesLiveData exposes.
        disposables.add(locationStore.getSavedCities().compose(MainThreadTransformer.create())
                .compose(ErrorHandlingTransformer.create())
                .subscribe(weatherPrefs::setCities));

        // Every RxEvent on the bus sets the flag to true; nothing sets it back while subscribed,
        // so each later event delivers true again.
        disposables.add(RxBus.getInstance().toObservable(RxEvent.class)
                .compose(MainThreadTransformer.create())
                .subscribe(this::onRateEventReceived));
    }

    private void onRateEventReceived(RxEvent event) throws Exception {
        // postValue may be called off the main thread; several posts before the main thread runs
        // can merge into one delivery.
        rateTipVisible.postValue(true);
    }

    public LiveData<Integer> getSelectedStyleLiveData() {
        return settings.getStyleModeLiveData();
    }

    void setStyleMode(@VipType int mode){
        settings.setStyleMode(mode);
    }

    public LiveData<List<CityModel>> getCitiesLiveData() {
        return weatherPrefs.getCities();
    }

    LiveData<String> getCurrentCityLiveData(){
        return settings.getCityKeyLiveData();
    }

    LiveData<Boolean> getRateTipLiveData(){
        return rateTipVisible;
    }

    void setCityKey(String cityKey){
        settings.setCityKey(cityKey);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.dispose();

        // Runs after disposal; setValue needs the main thread, where onCleared is called, and the
        // false value reaches only observers still attached.
        rateTipVisible.setValue(false);
    }
}
