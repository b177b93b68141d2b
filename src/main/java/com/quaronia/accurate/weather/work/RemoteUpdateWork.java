/*
 * Refreshes stored weather in the background and passes each result to
 * workScheduler.onWeatherUpdated. When WorkScheduler allows an update, loadWeather either
 * refreshes the chosen location key or, if none is set, goes through the current-location path.
 * That path uses the cached auto key and a new location fix. All subscriptions go into one
 * CompositeDisposable. doWork waits in one-second steps until finished, stopped or markCancelled,
 * for at most ten steps, then disposes them. Exceptions are printed and success is still returned.
 */
package com.quaronia.accurate.weather.work;

import android.content.Context;
import android.location.Location;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.display.NetworkUtils;
import com.quaronia.accurate.weather.display.StringUtils;
import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.repository.LocationRepository;
import com.quaronia.accurate.weather.repository.WeatherRepository;
import com.quaronia.accurate.weather.settings.SettingsStore;
import com.quaronia.accurate.weather.rx.ErrorHandlingTransformer;
import com.quaronia.accurate.weather.rx.transformer.MainThreadTransformer;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class RemoteUpdateWork extends Worker {
    private static final String TAG = "RemoteUpdateWork";

    @Inject
    WeatherRepository weatherRepository;
    @Inject
    LocationRepository locationRepository;
    @Inject
    SettingsStore settings;
    @Inject
    WorkScheduler workScheduler;

    private boolean finished = false;
    private CompositeDisposable disposables = new CompositeDisposable();
    private boolean cancelled = false;

    public RemoteUpdateWork(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            App.getInstance().getAppComponent().inject(this);
            // When updates are not allowed, nothing is fetched and the method goes straight to
            // disposal.
            if (WorkScheduler.isUpdateAllowed(resolveContext())) {
                loadWeather();
                int count = 0;
                // The loop stops when finished is set by markComplete or onLocationError, when the
                // work is stopped, after about ten seconds, or when markCancelled is called.
                while (!isStopped() && !finished && count < 10 && !cancelled) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    count++;
                }
            }
            // Disposing cancels in-flight requests. Anything added to a disposed
            // CompositeDisposable is disposed at once.
            disposables.dispose();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Result.success();
    }

    public Context resolveContext() {
        // Falls back to the App instance when the application context is null.
        return getApplicationContext() != null ? getApplicationContext() : App.getInstance();
    }

    public void markCancelled() {
        cancelled = true;
    }

    private void addDisposable(Disposable disposable) {
        if (disposables != null) {
            disposables.add(disposable);
        }
    }

    /**
     * Shows weather for the last known auto key right away, and when online also gets a new
     * location fix. Both run in parallel. Errors from the fix and from the coordinate search
     * become empty streams, so completion, not onLocationError, ends those cases, and finished
     * stays false.
     */
    void fetchCurrentLocationWeather() {
        if (!StringUtils.isEmpty(SettingsStore.getAutoLocationKey(resolveContext()))) {
            fetchWeatherByKey(SettingsStore.getAutoLocationKey(resolveContext()));
        }
        if (NetworkUtils.isNetworkAvailable(resolveContext())) {
            addDisposable(locationRepository.getCurrentLocation(resolveContext())
                    .onErrorResumeNext(Observable.empty())
                    .flatMap(location -> searchLocationByCoordinates(location))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            this::onLocationResolved,
                            this::onLocationError,
                            RemoteUpdateWork::ignoreCompletion
                    ));
        }
    }

    private ObservableSource<LocationModel> searchLocationByCoordinates(Location location) throws Exception {
        // The coordinates are narrowed to float before the search.
        return weatherRepository.getLocationByCoordinates((float) location.getLatitude(), (float) location.getLongitude(), false, false)
                .onErrorResumeNext(Observable.empty());
    }

    private void onLocationResolved(LocationModel model) throws Exception {
        // The new key is stored first, so later runs fall back to it. first=false means only the
        // network request in refreshWeather runs.
        SettingsStore.setAutoLocationKey(resolveContext(), model.getKey());
        refreshWeather(model.getKey(), false);
    }

    private void onLocationError(Throwable throwable) throws Exception {
        finished = true;
    }

    /**
     * A null or empty chosen key switches to the current-location path.
     */
    private void loadWeather() {
        String locationKey = settings.getLocationKey();
        if (TextUtils.isEmpty(locationKey)) {
            fetchCurrentLocationWeather();
        } else {
            refreshWeather(locationKey, true);
        }
    }

    /**
     * A single zip of location, conditions, 24 hourly and 10 daily items. It never sets finished,
     * so it relies on the current-location path or the wait limit to end doWork.
     */
    private void fetchWeatherByKey(String key) {
        addDisposable(Observable.zip(searchLocation(key),
                weatherRepository.getCurrentConditions(key, true, true, true),
                weatherRepository.getHourlyForecast(24, key, true, true, true),
                weatherRepository.getDailyForecast(10, key, true, true, true),
                (model,
                 currentCondition,
                 hourlyForecasts, dailyForecast) -> new WeatherUpdateData(model, currentCondition, hourlyForecasts, dailyForecast))
                .compose(MainThreadTransformer.create())
                .compose(ErrorHandlingTransformer.create())
                .subscribe(
                        this::onWeatherLoaded
                ));
    }

    /**
     * Keeps the Resource wrappers, so the consumer can see each item's load state as well as its
     * data.
     */
    private static class WeatherUpdateData {
        private LocationModel model;
        private Resource<CurrentConditionModel> currentCondition;
        private Resource<List<HourlyForecastModel>> hourlyForecasts;
        private Resource<DailyForecastModel> dailyForecast;

        private WeatherUpdateData(LocationModel model, Resource<CurrentConditionModel> currentCondition, Resource<List<HourlyForecastModel>> hourlyForecasts, Resource<DailyForecastModel> dailyForecast) {
            this.model = model;
            this.currentCondition = currentCondition;
            this.hourlyForecasts = hourlyForecasts;
            this.dailyForecast = dailyForecast;
        }
    }

    /**
     * With first set, an extra request with the last flag true is issued. The second request runs only
     * when connected, and only it sets finished. Offline runs therefore wait the full loop.
     */
    private void refreshWeather(String key, boolean first) {
        // A null key means there is nothing to refresh.
        if (key == null) {
            return;
        }
        // Prevents new requests once the worker has been cancelled or stopped.
        if (cancelled || isStopped()) {
            return;
        }
        if (first) {
            // zip emits once, pairing the first item of each source.
            addDisposable(Observable.zip(searchLocation(key),
                    weatherRepository.getCurrentConditions(key, true, true, true),
                    weatherRepository.getHourlyForecast(24, key, true, true, true),
                    weatherRepository.getDailyForecast(10, key, true, true, true),
                    (model, currentCondition, hourlyForecasts, dailyForecast) -> new WeatherUpdateData(model, currentCondition, hourlyForecasts, dailyForecast))
                    .compose(MainThreadTransformer.create())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(ErrorHandlingTransformer.create())
                    .subscribe(
                        this::onWeatherLoaded
                    ));
        }
        if (NetworkUtils.isNetworkAvailable(resolveContext())) {
            // The cache-first requests emit a loading item before the fetched one, while the
            // location emits once, so the latest of each is combined; the last pair is fresh.
            addDisposable(Observable.combineLatest(searchLocation(key),
                    weatherRepository.getCurrentConditions(key, true, true, false),
                    weatherRepository.getHourlyForecast(24, key, true, true, false),
                    weatherRepository.getDailyForecast(10, key, true, true, false),
                    (model, currentCondition, hourlyForecasts, dailyForecast) -> new WeatherUpdateData(model, currentCondition, hourlyForecasts, dailyForecast))
                    .compose(MainThreadTransformer.create())
                    .compose(ErrorHandlingTransformer.create())
                    .doOnComplete(this::markComplete)
                    .subscribe(
                            this::onWeatherLoaded
                    ));
        }
    }

    /**
     * Runs when the combined stream completes, letting doWork stop waiting early.
     */
    private void markComplete() throws Exception {
        finished = true;
    }

    /**
     * A failed lookup becomes an empty stream, so neither zip nor combineLatest emits, and no
     * weather is delivered for that key.
     */
    Observable<LocationModel> searchLocation(String key) {
        if (key != null) {
            return weatherRepository.getLocationByKey(key).onErrorResumeNext(Observable.empty());
        }
        return Observable.empty();
    }

    private void onWeatherLoaded(WeatherUpdateData weatherUpdateData) {
        // Ignores results whose conditions wrapper is null.
        if (weatherUpdateData.currentCondition == null) {
            return;
        }
        if (isStopped()) {
            return;
        }
        // Results that arrive after markCancelled or a stop are dropped, so no update is passed on
        // once the work is over.
        if (cancelled || isStopped()) {
            return;
        }
        workScheduler.onWeatherUpdated(resolveContext(),
                weatherUpdateData.currentCondition,
                weatherUpdateData.hourlyForecasts,
                weatherUpdateData.dailyForecast,
                weatherUpdateData.model);
    }

    /**
     * Intentionally empty: completion of the location stream does not set finished.
     */
    private static void ignoreCompletion() throws Exception {
    }
}
