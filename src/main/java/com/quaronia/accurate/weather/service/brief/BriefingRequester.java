/*
 * Fetches location, current conditions and a daily forecast for one location key and opens
 * BriefWeatherActivity with them, retrying after failures. requestBriefing clears the delivered
 * flag and calls loadAndShow. loadAndShow picks the key, zips three repository streams into a
 * DataHolder and subscribes. Success goes to showBriefingActivity. An error goes to scheduleRetry,
 * which posts loadAndShow again in five minutes. The delivered flag, shared by these callbacks,
 * stops a retry that is still pending once a briefing has been shown.
 */
package com.quaronia.accurate.weather.service.brief;

import android.annotation.SuppressLint;

import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.display.AnalyticsLogger;
import com.quaronia.accurate.weather.display.DelayUtils;
import com.quaronia.accurate.weather.display.StringUtils;
import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.repository.WeatherRepository;
import com.quaronia.accurate.weather.rx.ErrorHandlingTransformer;
import com.quaronia.accurate.weather.rx.transformer.MainThreadTransformer;
import com.quaronia.accurate.weather.settings.SettingsStore;
import com.quaronia.accurate.weather.ui.brief.BriefWeatherActivity;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BriefingRequester {
    @Inject
    SettingsStore settings;
    @Inject
    WeatherRepository weatherRepository;

    /**
     * Set when the activity is started and cleared only by requestBriefing; loadAndShow and
     * scheduleRetry both check it.
     */
    private boolean delivered = false;
    /**
     * Counts failures over this instance's whole life; requestBriefing does not reset it.
     */
    private int retryCount = 0;

    /**
     * Fields are filled through the app component here, so they are set before any request runs.
     */
    public BriefingRequester() {
        //inject
        App.getInstance().getAppComponent().inject(this);
    }

    @SuppressLint("CheckResult")
    private void loadAndShow() {
        // Stops a retry posted before an earlier success from fetching again.
        if (delivered){
            return;
        }
        // Key order: saved city key, then the fallback key from settings, then the auto-location
        // key. If all three are empty, nothing is requested and no retry is scheduled.
        String cityCode = SettingsStore.getCityKey(App.getInstance());
        if (StringUtils.isEmpty(cityCode)) {
            cityCode = settings.getFallbackLocationKey();
        }
        if (StringUtils.isEmpty(cityCode)) {
            cityCode = SettingsStore.getAutoLocationKey(App.getInstance());
        }

        if (!StringUtils.isEmpty(cityCode)) {

            // singleOrError fails if the zipped stream completes with no holder or emits more than
            // one, and that failure reaches scheduleRetry like a request error.
            Observable.zip(weatherRepository.getLocationByKey(cityCode),
                    weatherRepository.getCurrentConditions(cityCode, true, false, false).map(BriefingRequester::extractCurrentCondition),
                    weatherRepository.getDailyForecast(10, cityCode, true, false, false).map(BriefingRequester::extractDailyForecast),
                    DailyWeatherService.DataHolder::new)
                    .compose(MainThreadTransformer.create())
                    .compose(ErrorHandlingTransformer.create())
                    .singleOrError()
                    .subscribe(this::showBriefingActivity,this::scheduleRetry);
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
     * The flag is set before the activity starts, so a retry posted earlier returns at once.
     */
    private void showBriefingActivity(DailyWeatherService.DataHolder holder) throws Exception {
        delivered = true;
        BriefWeatherActivity.start(App.getInstance(),holder);
    }

    private void scheduleRetry(Throwable throwable)throws Exception{
        // Pre-increment: the first failure makes the count 1 and retries; the tenth makes it 10
        // and stops, so there are at most nine retries.
        if (++retryCount<10 && !delivered){
            DelayUtils.postDelayed(this::loadAndShow, TimeUnit.MINUTES.toMillis(5));//5分钟重试一次
        }
    }


    public void requestBriefing(){
        delivered = false;
        AnalyticsLogger.log("请求简报数据");
        AnalyticsLogger.log("高版本请求数据");
        loadAndShow();
    }
}
