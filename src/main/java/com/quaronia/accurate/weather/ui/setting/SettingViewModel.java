/*
 * View model for the settings screen and the drawer. Unit, display mode and date format values are
 * SettingsStore's own LiveData passed through, so each setter only writes the store and observers
 * follow from there. The notification and briefing switches instead keep local LiveData, seeded in
 * the constructor and set after the store write and the matching start or stop. loadLocationName
 * subscribes to the weather repository, and the subscriptions it adds are kept until onCleared.
 */
package com.quaronia.accurate.weather.ui.setting;

import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.pm.PackageManager;

import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.display.StringUtils;
import com.quaronia.accurate.weather.prefs.WeatherPrefs;
import com.quaronia.accurate.weather.repository.LocationRepository;
import com.quaronia.accurate.weather.repository.WeatherRepository;
import com.quaronia.accurate.weather.rx.ErrorHandlingTransformer;
import com.quaronia.accurate.weather.rx.transformer.MainThreadTransformer;
import com.quaronia.accurate.weather.service.NotificationService;
import com.quaronia.accurate.weather.service.brief.BriefingScheduler;
import com.quaronia.accurate.weather.settings.SettingsStore;
import com.quaronia.accurate.weather.work.WorkScheduler;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The settings of the settings screen and the drawer: each change is stored in SettingsStore and
 * shown at once; the notification and briefing switches also start or stop what they name.
 */
public class SettingViewModel extends AndroidViewModel {

    private final SettingsStore settings;
    private final WeatherPrefs weatherPrefs;
    private final WeatherRepository weatherRepository;
    private final WorkScheduler workScheduler;

    /**
     * Holds the location-name lookups so onCleared can end them; each loadLocationName call adds
     * one more.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Seeded in the constructor and changed only by setNotificationOn, so a change made to
     * SettingsStore elsewhere does not show here.
     */
    private final MutableLiveData<Boolean> notificationOn = new MutableLiveData<>();
    private final MutableLiveData<Boolean> briefingOn = new MutableLiveData<>();
    /**
     * Stays empty until loadLocationName finds a key and the lookup emits.
     */
    private final MutableLiveData<String> locationName = new MutableLiveData<>();

    SettingViewModel(App app, SettingsStore settings, WeatherPrefs weatherPrefs,
                     WeatherRepository weatherRepository, LocationRepository locationRepository,
                     WorkScheduler workScheduler) {
        super(app);
        this.settings = settings;
        this.weatherPrefs = weatherPrefs;
        this.weatherRepository = weatherRepository;
        this.workScheduler = workScheduler;
        // setValue works only on the main thread, so the constructor must run there.
        notificationOn.setValue(SettingsStore.isNotificationOn(app));
        briefingOn.setValue(SettingsStore.isBriefingOn(app));
    }

    /**
     * The saved cities, as the main screen has them.
     */
    LiveData<List<CityModel>> getCities() {
        return weatherPrefs.getCities();
    }

    /**
     * The main screen turns to the chosen city's page.
     */
    void selectCity(String key) {
        settings.setCityKey(key);
    }

    LiveData<Integer> getTemperatureUnit() {
        return settings.getTemperatureUnitLiveData();
    }

    /**
     * The weather is refreshed, so the notification and the widgets show the new unit too.
     */
    void setTemperatureUnit(int unit) {
        settings.setTemperatureUnit(unit);
        // scheduleUpdate keeps a refresh already queued, so quick repeated changes add at most
        // one.
        workScheduler.scheduleUpdate();
    }

    LiveData<Integer> getWindUnit() {
        return settings.getWindUnitLiveData();
    }

    void setWindUnit(int unit) {
        settings.setWindUnit(unit);
    }

    LiveData<Integer> getPressureUnit() {
        return settings.getPressureUnitLiveData();
    }

    void setPressureUnit(int unit) {
        settings.setPressureUnit(unit);
    }

    /**
     * The visibility unit.
     */
    LiveData<Integer> getDisplayMode() {
        return settings.getDisplayModeLiveData();
    }

    void setDisplayMode(int mode) {
        settings.setDisplayMode(mode);
    }

    LiveData<Integer> getDateFormat() {
        return settings.getDateFormatLiveData();
    }

    void setDateFormat(int format) {
        settings.setDateFormat(format);
    }

    LiveData<Boolean> getNotificationOn() {
        return notificationOn;
    }

    /**
     * On starts the ongoing notification; off takes it away.
     */
    void setNotificationOn(boolean on) {
        if (on) {
            settings.turnOnNotification();
            NotificationService.startNotificationService(getApplication());
        } else {
            settings.turnOffNotification();
            NotificationService.sendCloseAction(getApplication());
        }
        // Set once the store and the service have been told, whatever those calls did, so the
        // switch shows the state asked for.
        notificationOn.setValue(on);
    }

    LiveData<Boolean> getBriefingOn() {
        return briefingOn;
    }

    void setBriefingOn(boolean on) {
        settings.setBriefingOn(on);
        if (on) {
            BriefingScheduler.scheduleBriefing(getApplication());
        } else {
            BriefingScheduler.cancelBriefing(getApplication());
        }
        briefingOn.setValue(on);
    }

    LiveData<String> getLocationName() {
        return locationName;
    }

    /**
     * Reads the name of the city on show: the chosen one, or else the located one. With neither,
     * the name stays unset.
     */
    void loadLocationName() {
        // The chosen key wins and the located one is read only when it is empty; e.g. with no
        // chosen key and a located key K, K is looked up.
        String key = settings.getLocationKey();
        if (StringUtils.isEmpty(key)) {
            key = SettingsStore.getAutoLocationKey(getApplication());
        }
        if (StringUtils.isEmpty(key)) {
            return;
        }
        // take(1) ends the subscription after the first name; results are moved to the main
        // thread, where setValue must run, and errors pass through ErrorHandlingTransformer
        // because subscribe has no error callback.
        disposables.add(weatherRepository.getLocationByKey(key)
                .map(LocationModel::getLocalizedName)
                .take(1)
                .compose(MainThreadTransformer.create())
                .compose(ErrorHandlingTransformer.create())
                .subscribe(locationName::setValue));
    }

    /**
     * Reads versionName from the app's own package info with no flags; returns null if the lookup
     * throws NameNotFoundException.
     */
    String getVersionName() {
        try {
            return getApplication().getPackageManager()
                    .getPackageInfo(getApplication().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing also cuts off a lookup still running, so its result never reaches locationName
        // once the view model is gone.
        disposables.dispose();
    }
}
