/*
 * Posts a rich weather notification for the user's location when WorkManager runs this worker.
 * doWork fills the injected fields, picks the chosen location key or else the auto-located one,
 * and blocks until the location, current conditions and a 10-day daily forecast have been zipped
 * into one LocationWeatherData. That bundle reaches showNotification through onDataReady.
 * showNotification fills a compact and an expanded RemoteViews layout, makes sure its channel
 * exists, and posts under a fixed id. doWork reports success after the fetch, including when no
 * key is found.
 */
package com.quaronia.accurate.weather.work;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.widget.RemoteViews;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.display.AnalyticsLogger;
import com.quaronia.accurate.weather.display.DateFormatUtils;
import com.quaronia.accurate.weather.display.NotificationIcons;
import com.quaronia.accurate.weather.display.StringUtils;
import com.quaronia.accurate.weather.display.WeatherIconMapper;
import com.quaronia.accurate.weather.repository.WeatherRepository;
import com.quaronia.accurate.weather.settings.SettingsStore;
import com.quaronia.accurate.weather.rx.ErrorHandlingTransformer;
import com.quaronia.accurate.weather.rx.transformer.MainThreadTransformer;
import com.quaronia.accurate.weather.ui.main.HomeActivity;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Locale;

import javax.inject.Inject;

public class LocationPushWork extends Worker {
    private static final String PUSH_CHANNEL_ID = "WEATHER PUSH";
    private static final int NOTIFICATION_ID = 34;
    @Inject
    WeatherRepository weatherRepository;
    @Inject
    SettingsStore settings;

    private Disposable subscription;
    private boolean stopped = false;

    public LocationPushWork(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        // The fields are filled here by the app component, not by the constructor, so settings and
        // weatherRepository are null until this call returns.
        App.getInstance().getAppComponent().inject(this);
        // The key chosen in settings wins; the auto-located key is used only when that key is null
        // or empty.
        String locationKey = settings.getLocationKey();
        if (StringUtils.isEmpty(locationKey)) {
            locationKey = SettingsStore.getAutoLocationKey(getApplicationContext());
        }
        if (!StringUtils.isEmpty(locationKey)) {
            // zip pairs the first item of each of the three sources, so if any of them completes
            // without emitting, nothing is shown. The map calls unwrap the Resource data.
            // blockingSubscribe runs onDataReady on the calling thread and returns only when the
            // stream ends, so the notification is posted before doWork returns.
            Observable.zip(weatherRepository.getLocationByKey(locationKey),
                    weatherRepository.getCurrentConditions(locationKey, true, false, false).map(resource -> resource.data),
                    weatherRepository.getDailyForecast(10, locationKey, true, false, false).map(resource -> resource.data),
                    (locationModel, currentConditionModel, dailyForecastModel) -> new LocationWeatherData(locationModel, currentConditionModel, dailyForecastModel))
                    .compose(MainThreadTransformer.create())
                    .compose(ErrorHandlingTransformer.create())
                    .blockingSubscribe(
                            locationWeatherData -> onDataReady(locationWeatherData)
                    );
        }
        return Result.success();
    }

    private void onDataReady(LocationWeatherData locationWeatherData) throws Exception {
        showNotification(locationWeatherData.location, locationWeatherData.condition, locationWeatherData.daily);
    }

    /**
     * Holds one zip result so the three values can travel as a single item to onDataReady.
     */
    private static class LocationWeatherData {
        LocationModel location;
        CurrentConditionModel condition;
        DailyForecastModel daily;

        private LocationWeatherData(LocationModel location, CurrentConditionModel condition, DailyForecastModel daily) {
            this.location = location;
            this.condition = condition;
            this.daily = daily;
        }
    }

    /**
     * Resolves strings through the application context, because the worker is not a Context
     * itself.
     */
    private String getString(@StringRes int resId) {
        return getApplicationContext().getString(resId);
    }

    private void showNotification(LocationModel locationModel,
                                  CurrentConditionModel condition,
                                  DailyForecastModel daily) {
        // Without current conditions, nothing is posted: no channel is created and no analytics
        // event is logged.
        if (condition == null) {
            return;
        }
        // On API 26+ a notification on a missing channel is dropped, so the channel is ensured
        // before posting.
        createNotificationChannel();
        AnalyticsLogger.logEvent("NEW推送通知展示次数");
        AnalyticsLogger.onPushShowing(getApplicationContext());
        // The compact layout shows background, description, place, icon, temperature and min/max.
        // The big one also shows felt temperature, pressure, UV, humidity and sun times.
        RemoteViews remoteViews = new RemoteViews(getApplicationContext().getPackageName(), R.layout.notification_weather_detail);
        RemoteViews bigRemoteViews = new RemoteViews(getApplicationContext().getPackageName(), R.layout.notification_weather_detail_big);

        // The background colour depends on both the icon id and day or night, so the same icon can
        // get a different colour at night.
        remoteViews.setInt(R.id.ly_bg, "setBackgroundColor", getApplicationContext().getResources().getColor(
                WeatherIconMapper.getBackgroundColorRes(condition.getIconId(), condition.isDayTime())));
        bigRemoteViews.setInt(R.id.ly_bg, "setBackgroundColor", getApplicationContext().getResources().getColor(
                WeatherIconMapper.getBackgroundColorRes(condition.getIconId(), condition.isDayTime())));
        remoteViews.setTextViewText(R.id.tv_weather_desc, condition.getWeatherDesc());
        bigRemoteViews.setTextViewText(R.id.tv_weather_desc, condition.getWeatherDesc());
        remoteViews.setTextViewText(R.id.tv_local, locationModel.getLocationName() + ", " +
                locationModel.getCountryName());
        bigRemoteViews.setTextViewText(R.id.tv_local, locationModel.getLocationName() + ", " +
                locationModel.getCountryName());
        remoteViews.setImageViewResource(R.id.img_weather, WeatherIconMapper.getWeatherIconMipmap(condition.getIconId(), condition.isDayTime()));
        bigRemoteViews.setImageViewResource(R.id.img_weather, WeatherIconMapper.getWeatherIconMipmap(condition.getIconId(), condition.isDayTime()));
        final int tempRound;
        // Unit 0 selects Celsius. Every other value falls through to Fahrenheit. For example, 21.6
        // °C rounds to 22 and shows as "22°".
        switch (SettingsStore.getTemperatureUnit(getApplicationContext())) {
            case 0:
                tempRound = Math.round(condition.getTempC());
                break;
            case 1:
            default:
                tempRound = Math.round(condition.getTempF());
                break;
        }
        remoteViews.setTextViewText(R.id.tv_temp, Math.round(tempRound) + "°");
        bigRemoteViews.setTextViewText(R.id.tv_temp, Math.round(tempRound) + "°");
        // Holds an already rounded value, even though its type is float.
        final float realFeltTemp;
        switch (SettingsStore.getTemperatureUnit(getApplicationContext())) {
            case 0:
                realFeltTemp = Math.round(condition.getRealFeelTempC());
                break;
            case 1:
            default:
                realFeltTemp = Math.round(condition.getRealFeelTempF());
                break;
        }
        bigRemoteViews.setTextViewText(R.id.tv_feel_temp, Math.round(realFeltTemp) + "°");
        // Unit 0 prints whole millibars, for example 1013.4 gives "1013" plus the mbar string.
        // Units 1 to 4 print two decimals in the default locale, which may use a comma. Any other
        // value leaves the pressure view at its layout default.
        switch (SettingsStore.getPressureUnit(getApplicationContext())) {
            case 0:
                bigRemoteViews.setTextViewText(R.id.tv_pressure, String.format(Locale.getDefault(), "%d%s", Math.round(condition.getPressureMbar()), getString(R.string.mbar)));
                break;
            case 1:
                bigRemoteViews.setTextViewText(R.id.tv_pressure, String.format(Locale.getDefault(), "%.2f%s", condition.getPressureBar(), getString(R.string.bar)));
                break;
            case 2:
                bigRemoteViews.setTextViewText(R.id.tv_pressure, String.format(Locale.getDefault(), "%.2f%s", condition.getPressurePsi(), getString(R.string.psi)));
                break;
            case 3:
                bigRemoteViews.setTextViewText(R.id.tv_pressure, String.format(Locale.getDefault(), "%.2f%s", condition.getPressureInHg(), getString(R.string.inHg)));
                break;
            case 4:
                bigRemoteViews.setTextViewText(R.id.tv_pressure, String.format(Locale.getDefault(), "%.2f%s", condition.getPressureMmHg(), getString(R.string.mmHg)));
                break;
            default:
                break;
        }
        // UV is rounded to a whole number, and humidity gets a percent sign.
        bigRemoteViews.setTextViewText(R.id.tv_uv, Math.round(condition.getUvIndex()) + "");
        bigRemoteViews.setTextViewText(R.id.tv_humidity, condition.getRelativeHumidity() + "%");

        // A null or empty forecast leaves the sun-time and min/max views at their layout defaults.
        if (daily != null && daily.dailyForecasts != null && !daily.dailyForecasts.isEmpty()) {
            // The first daily entry is taken as today's.
            DailyForecastBean forecastBean = daily.dailyForecasts.get(0);
            DailyForecastBean.RiseSetBean sun = forecastBean.getSun();
            if (sun != null) {
                // Times follow the device's 12- or 24-hour setting but use the location's time
                // zone, so a remote city shows its own local sunrise.
                String timePattern = DateFormatUtils.is12HourFormat() ? "h:mm a" : "HH:mm";
                String sunriseTime = DateFormatUtils.formatTime(sun.getEpochRiseMillies(), timePattern, locationModel.getTimeZone().toTimeZone());
                String sunsetTime = DateFormatUtils.formatTime(sun.getEpochSetMillies(), timePattern, locationModel.getTimeZone().toTimeZone());
                bigRemoteViews.setTextViewText(R.id.tv_sunrise, sunriseTime);
                bigRemoteViews.setTextViewText(R.id.tv_sunset, sunsetTime);
            }
            // Same unit rule as the current temperature: 0 means Celsius, anything else means
            // Fahrenheit.
            final float tempMin;
            switch (SettingsStore.getTemperatureUnit(getApplicationContext())) {
                case 0:
                    tempMin = Math.round(forecastBean.getTempMinC());
                    break;
                case 1:
                default:
                    tempMin = Math.round(forecastBean.getTempMinF());
                    break;
            }
            remoteViews.setTextViewText(R.id.tv_temp_min, "↓ " + Math.round(tempMin) + "°");
            bigRemoteViews.setTextViewText(R.id.tv_temp_min, "↓ " + Math.round(tempMin) + "°");
            final float tempMax;
            switch (SettingsStore.getTemperatureUnit(getApplicationContext())) {
                case 0:
                    tempMax = Math.round(forecastBean.getTempMaxC());
                    break;
                case 1:
                default:
                    tempMax = Math.round(forecastBean.getTempMaxF());
                    break;
            }
            remoteViews.setTextViewText(R.id.tv_temp_max, "↑ " + Math.round(tempMax) + "°");
            bigRemoteViews.setTextViewText(R.id.tv_temp_max, "↑ " + Math.round(tempMax) + "°");
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), PUSH_CHANNEL_ID);
        // The small icon is picked from the rounded temperature in the user's unit, so it changes
        // when the unit changes.
        builder.setSmallIcon(NotificationIcons.getSmallIconRes(tempRound));
        builder.setCustomContentView(remoteViews);
        // setContent is also given the compact view, so the same layout is set through both
        // builder calls.
        builder.setContent(remoteViews);
        builder.setCustomBigContentView(bigRemoteViews);
        Intent notificationIntent = HomeActivity.createIntent(getApplicationContext(), "ACTION_FROM_PUSH_NOTIFICATION");
        // NEW_TASK is required to start an activity from a non-activity context. CLEAR_TASK clears
        // any existing task before HomeActivity opens.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // FLAG_CANCEL_CURRENT with request code 0 cancels any earlier matching pending intent and
        // replaces it with this one.
        PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        // The builder gets high priority with no sound, defaults of 0 and alert-once. These
        // settings govern how it looks on versions before channels; from API 26 on, the channel
        // settings decide the behaviour.
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setSound(null);
        builder.setContentIntent(contentIntent);
        // Tapping the notification and the full-screen intent both open the same pending intent.
        builder.setFullScreenIntent(contentIntent, true);
        builder.setOnlyAlertOnce(true);
        builder.setDefaults(0);
        builder.setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL);
        builder.setNumber(1);
        // Auto-cancel removes the notification once it is tapped.
        builder.setAutoCancel(true);
        Notification notification = builder.build();
// get NotificationManager object
        NotificationManagerCompat.from(getApplicationContext()).notify(NOTIFICATION_ID, notification);
        // Logged only after notify returns, paired with onPushShowing before the views were built.
        AnalyticsLogger.onPushShown(getApplicationContext());
    }

    /**
     * Only acts on API 26+. Creating a channel that already exists does not reapply its
     * importance, sound or vibration, so the settings below take effect only the first time the
     * channel is created.
     */
    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(PUSH_CHANNEL_ID, "Weather Push",
                    NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.enableLights(false);
            mChannel.setLightColor(Color.GREEN);
            mChannel.setShowBadge(false);
            mChannel.setSound(null, null);
            mChannel.setVibrationPattern(null);
            mChannel.enableVibration(false);
            mChannel.enableLights(false);
            // VISIBILITY_SECRET keeps these notifications off the lock screen.
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            ((NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(mChannel);
        }
    }
}
