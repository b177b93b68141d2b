/*
 * Background service that, on SHOW_BRIEFING_ACTION, loads location, current conditions and a daily
 * forecast for a location key, opens BriefWeatherActivity with them and then stops itself. start()
 * is how BriefingScheduler reaches it, both for showing and for CANCEL_SCHEDULE_ACTION, which only
 * stops it. Fields are injected in onCreate, so they are set before any command is handled. The Rx
 * subscription is the only state kept between calls, and onDestroy disposes it. DataHolder carries
 * the three models to the activity as a Parcelable.
 */
package com.quaronia.accurate.weather.service.brief;

import android.arch.lifecycle.LifecycleService;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.quaronia.accurate.weather.display.AnalyticsLogger;
import com.quaronia.accurate.weather.display.NetworkUtils;
import com.quaronia.accurate.weather.display.StringUtils;
import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.repository.WeatherRepository;
import com.quaronia.accurate.weather.rx.ErrorHandlingTransformer;
import com.quaronia.accurate.weather.rx.transformer.MainThreadTransformer;
import com.quaronia.accurate.weather.settings.SettingsStore;
import com.quaronia.accurate.weather.ui.brief.BriefWeatherActivity;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class DailyWeatherService extends LifecycleService {


    /**
     * handleIntent matches these strings exactly, and BriefingScheduler's alarm intent uses
     * SHOW_BRIEFING_ACTION, so both sides must keep the same values.
     */
    private static final String ACTION_PREFIX = "com.quaronia.accurate.weather.service.brief.DailyWeatherService.";

    public static final String SHOW_BRIEFING_ACTION = ACTION_PREFIX + "ACTION_SHOW_BRIEFING";
    public static final String CANCEL_SCHEDULE_ACTION = ACTION_PREFIX + "ACTION_CANCEL_SCHEDULE";

    @Inject
    SettingsStore settings;
    @Inject
    WeatherRepository weatherRepository;

    /**
     * Only the most recent request is kept here, and that is the one onDestroy disposes.
     */
    private Disposable subscription;

    /**
     * Any exception from startService is swallowed, so a refused start is silent to the caller.
     */
    public static void start(Context context, String action) {
        try {
            Intent intent = new Intent(context, DailyWeatherService.class);
            intent.setAction(action);
            context.startService(intent);
        } catch (Exception ignored) {}
    }

    @Override
    public void onCreate() {
        // Injection comes before super.onCreate so the fields are set before any lifecycle
        // callback uses them.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent is handled before the base class picks the start mode; a restarted service
        // can get a null intent, which handleIntent ignores.
        handleIntent(intent);
        return super.onStartCommand(intent, flags, startId);
    }

    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        // Unknown actions reach default and leave the service running.
        switch (action) {
            case SHOW_BRIEFING_ACTION:
                //已经关闭简报功能
                if (!BriefingScheduler.isBriefingEnabled(this)) {
                    // cancelBriefing sends CANCEL_SCHEDULE_ACTION back to this service, and that
                    // is what stops it on this path.
                    AnalyticsLogger.log("简报与锁屏冲突");
                    BriefingScheduler.cancelBriefing(this);
                } else {
                    showBriefing();
                }
                break;
            case CANCEL_SCHEDULE_ACTION:
                // This only stops the service; undoing the schedule is left to BriefingScheduler.
                stopService();
                break;
            default:
                break;
        }
    }

    /**
     * A failure in stopSelf is printed, not passed to the caller.
     */
    private void stopService() {
        try {
            stopSelf();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showBriefing() {
        // With no network the briefing is skipped for this run, and the service stops.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            stopService();
            return;
        }
        AnalyticsLogger.log("请求简报数据");
        AnalyticsLogger.log("低版本请求数据");
        // The location key falls back in order: saved key, then the fallback key from settings,
        // then the default key. If all three are empty, no request is made and the service stops.
        String cityCode = SettingsStore.getCityKey(this);
        if (StringUtils.isEmpty(cityCode)) {
            cityCode = settings.getFallbackLocationKey();
        }
        if (StringUtils.isEmpty(cityCode)) {
            cityCode = SettingsStore.getAutoLocationKey(getApplicationContext());
        }

        if (!StringUtils.isEmpty(cityCode)) {
            // zip emits only after all three sources have emitted, pairing their n-th items into
            // one DataHolder. The subscription is kept so onDestroy can dispose it. A failed
            // request ends the stream, and the service stops.
            subscription = Observable.zip(weatherRepository.getLocationByKey(cityCode),
                    weatherRepository.getCurrentConditions(cityCode, true, false, false).map(DailyWeatherService::extractCurrentCondition),
                    weatherRepository.getDailyForecast(10, cityCode, true, true, false).map(DailyWeatherService::extractDailyForecast),
                    DataHolder::new)
                    .compose(MainThreadTransformer.create())
                    .compose(ErrorHandlingTransformer.create())
                    .doOnComplete(this::stopService)
                    .subscribe(this::showBriefingActivity);
        } else {
            stopService();
        }
    }

    /**
     * A payload of another type throws inside map and ends the stream with an error.
     */
    private static CurrentConditionModel extractCurrentCondition(Resource resource) throws Exception {
        return (CurrentConditionModel) resource.data;
    }

    private static DailyForecastModel extractDailyForecast(Resource resource) throws Exception {
        return (DailyForecastModel) resource.data;
    }

    /**
     * The service stops as soon as the activity is started; the holder has already been handed
     * over, and doOnComplete may call stopService again later.
     */
    private void showBriefingActivity(DataHolder holder) throws Exception {
        BriefWeatherActivity.start(this, holder);
        stopService();
    }

    @Override
    public void onDestroy() {
        // Disposing stops a request that is still running from calling showBriefingActivity after
        // the service is gone.
        super.onDestroy();
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    /**
     * Built by zip from the three models and passed to BriefWeatherActivity.start;
     * BriefingRequester builds it the same way.
     */
    public static class DataHolder implements Parcelable {
        LocationModel locationModel;
        CurrentConditionModel currentConditionModel;
        DailyForecastModel dailyForecastModel;

        public DataHolder(LocationModel locationModel, CurrentConditionModel currentConditionModel, DailyForecastModel dailyForecastModel) {
            this.locationModel = locationModel;
            this.currentConditionModel = currentConditionModel;
            this.dailyForecastModel = dailyForecastModel;
        }

        public LocationModel getLocationModel() {
            return locationModel;
        }

        public CurrentConditionModel getCurrentConditionModel() {
            return currentConditionModel;
        }

        public DailyForecastModel getDailyForecastModel() {
            return dailyForecastModel;
        }

        @Override
        public int describeContents() {
            // 0 means the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // The write order (location, current, forecast) must match the read order in the
            // Parcel constructor, or the fields come back in the wrong slots.
            parcel.writeParcelable(this.locationModel, flags);
            parcel.writeParcelable(this.currentConditionModel, flags);
            parcel.writeParcelable(this.dailyForecastModel, flags);
        }

        protected DataHolder(Parcel in) {
            // Each read uses the model's own class loader so the framework can find the class when
            // it rebuilds the object.
            this.locationModel = in.readParcelable(LocationModel.class.getClassLoader());
            this.currentConditionModel = in.readParcelable(CurrentConditionModel.class.getClassLoader());
            this.dailyForecastModel = in.readParcelable(DailyForecastModel.class.getClassLoader());
        }

        /**
         * Parcelable requires a static field named CREATOR; the framework finds it by that name
         * when it rebuilds a DataHolder.
         */
        public static final Creator<DataHolder> CREATOR = new Creator<DataHolder>() {

            @Override
            public DataHolder createFromParcel(Parcel source) {
                return new DataHolder(source);
            }

            @Override
            public DataHolder[] newArray(int size) {
                // The new array holds only nulls; the framework fills it.
                return new DataHolder[size];
            }
        };
    }
}
