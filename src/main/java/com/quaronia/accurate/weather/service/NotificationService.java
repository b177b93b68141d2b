/*
 * Keeps the weather display in the status bar as a foreground notification. In onCreate the
 * service is injected, registers a screen on/off receiver, posts a bare placeholder on Android O
 * and later, and observes current condition, daily forecast, hourly forecasts, location and
 * notification level. Each value that arrives is cached in a field and triggers showNotification,
 * which renders only when the on switch is set and a current condition is cached. Other components
 * drive the service through the static send helpers, which start it with an action that
 * onStartCommand routes to handleIntent. foregroundStarted records whether a foreground
 * notification is up, so the placeholder is not posted over it.
 */
package com.quaronia.accurate.weather.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.arch.lifecycle.LifecycleService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.br.RemoteUpdateReceiver;
import com.quaronia.accurate.weather.display.AnalyticsLogger;
import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.prefs.WeatherPrefs;
import com.quaronia.accurate.weather.settings.SettingsStore;
import com.quaronia.accurate.weather.service.notification.NotificationFactory;
import com.quaronia.accurate.weather.service.notification.WeatherNotification;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import dagger.android.AndroidInjection;

import java.util.List;

import javax.inject.Inject;

/**
 * service to manage notification show status and data update
 */
public class NotificationService extends LifecycleService {
    /**
     * Shared by the placeholder and the weather notification, so each startForeground call
     * replaces the notification already shown instead of adding another.
     */
    public static final int NOTIFICATION_ID = 18;
    private static final String CHANNEL_ID = "WEATHER";
    private static final String SERVICE_PACKAGE = "com.quaronia.accurate.weather.service";
    private static final String ACTION_SWITCH_OPEN_NOTIFICATION = SERVICE_PACKAGE
            + ".ACTION_SWITCH_OPEN_NOTIFICATION";
    private static final String ACTION_SWITCH_CLOSE_NOTIFICATION = SERVICE_PACKAGE
            + ".ACTION_SWITCH_CLOSE_NOTIFICATION";
    private static final String ACTION_SHOW_NOTIFICATION = SERVICE_PACKAGE
            + ".ACTION_SHOW_NOTIFICATION";
    private static final String ACTION_SWITCH_THEME = SERVICE_PACKAGE
            + ".ACTION_SWITCH_THEME";
    /**
     * Non-null only between registerScreenReceiver and onDestroy; the null check keeps
     * registration to one receiver.
     */
    private BroadcastReceiver screenReceiver;

    /**
     * Latest values from the observers. Only currentCondition must be non-null to render; the
     * other three are passed to the builder as they are, possibly still null.
     */
    private CurrentConditionModel currentCondition;
    private DailyForecastModel dailyForecast;
    private LocationModel location;
    private List<HourlyForecastModel> hourlyForecasts;

    @Inject
    SettingsStore appSettings;
    @Inject
    WeatherPrefs weatherPrefs;
    /**
     * Set after either notification goes foreground and cleared on stop or destroy; only
     * startForegroundWithChannel reads it.
     */
    private boolean foregroundStarted = false;

    public static void sendCloseAction(Context context) {
        sendAction(context, ACTION_SWITCH_CLOSE_NOTIFICATION);
    }

    public static void sendThemeAction(Context context) {
        sendAction(context, ACTION_SWITCH_THEME);
    }

    public static void sendShowAction(Context context) {
        sendAction(context, ACTION_SHOW_NOTIFICATION);
    }

    public static void sendOpenAction(Context context) {
        sendAction(context, ACTION_SWITCH_OPEN_NOTIFICATION);
    }

    /**
     * only started when notification is on or in auto mode.
     */
    public static void startNotificationService(Context context) {
        // Neither on nor auto means the user turned the notification off, so the service is not
        // started at all.
        final boolean on = SettingsStore.isNotificationOn(context);
        final boolean auto = SettingsStore.isNotificationAuto(context);
        if (!on && !auto) {
            return;
        }

        // A foreground app may start services normally, so no foreground promise is made on this
        // path.
        if (App.isForeground()) {
            context.startService(new Intent(context, NotificationService.class));
            return;
        }
        // From the background on O and later, startForegroundService obliges the service to call
        // startForeground promptly. It is skipped when the weather channel is blocked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !isNotificationEnabled(context, CHANNEL_ID)) {
            return;
        }
        Intent serviceIntent = new Intent(context, NotificationService.class);
        try {
            // Failures such as a refused background start are printed rather than thrown to the
            // caller.
            ContextCompat.startForegroundService(context, serviceIntent);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * On O and later, a null or empty channel id gives false. A channel that does not exist yet
     * counts as enabled, since startForegroundWithChannel creates it. Otherwise the channel is
     * enabled unless its importance is NONE. Below O, channelId is ignored and the app-wide switch
     * decides.
     */
    public static boolean isNotificationEnabled(Context context, @Nullable String channelId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!TextUtils.isEmpty(channelId)) {

                final NotificationManager mNotificationManager = (NotificationManager)
                        context.getSystemService(Context.NOTIFICATION_SERVICE);

                final NotificationChannel mChannel = mNotificationManager.getNotificationChannel(channelId);
                if (mChannel == null) {
                    //if channel not present, then will show notification.
                    return true;
                } else
                    return mChannel.getImportance() != NotificationManager.IMPORTANCE_NONE;

            }
            return false;
        } else {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
    }

    /**
     * Uses plain startService, so from the background on O and later the start can throw; that
     * exception is caught and printed here.
     */
    public static void sendAction(Context context, String action) {
        try {
            Intent serviceIntent = new Intent(context, NotificationService.class);
            serviceIntent.setAction(action);
            context.startService(serviceIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        // Injection must come before the observers below, which read weatherPrefs and
        // appSettings.
        AndroidInjection.inject(this);
        // The lifecycle owner's ON_CREATE is dispatched here, so it must run before the observers
        // below are registered.
        super.onCreate();
        registerScreenReceiver();
        // Posts the placeholder early, which meets the startForeground obligation when the service
        // was launched through startForegroundService.
        startForegroundWithChannel();
        // Observers are tied to this service's lifecycle. They become active once it is started,
        // receive the latest stored value, and are removed on destroy.
        weatherPrefs.currentConditionLiveData().observe(this,
                this::updateCurrentCondition);
        weatherPrefs.dailyForecastLiveData().observe(this,
                this::updateDailyForecast);
        weatherPrefs.hourlyForecastLiveData().observe(this,
                this::updateHourlyForecast);
        weatherPrefs.locationLiveData().observe(this,
                this::updateLocation);
        appSettings.notificationLevelLiveData().observe(this, this::onPreferenceChanged);
    }

    private void updateCurrentCondition(@NonNull Resource resource) {
        // Null data is skipped and the previously cached condition is kept, so an empty or failed
        // load does not blank the notification.
        if (resource.data != null) {
            currentCondition = (CurrentConditionModel) resource.data;
            showNotification();
        }

    }

    private void updateDailyForecast(Resource resource) {
        if (resource.data != null) {
            dailyForecast = (DailyForecastModel) resource.data;
            showNotification();
        }
    }

    private void updateHourlyForecast(Resource resource) {
        if (resource.data != null) {
            // Unchecked cast; Resource.data is assumed to hold the hourly list for this LiveData.
            hourlyForecasts = (List<HourlyForecastModel>) resource.data;
            showNotification();
        }
    }

    private void updateLocation(LocationModel location) {
        if (location != null) {
            this.location = location;
            showNotification();
        }

    }

    /**
     * The level value is not used; showNotification rereads the on switch itself, so a change to
     * off stops further renders.
     */
    private void onPreferenceChanged(Integer status) {
        showNotification();
    }

    private void registerScreenReceiver() {
        if (screenReceiver == null) {
            final IntentFilter filter = new IntentFilter();
            // The highest filter priority, set before the two screen actions are added.
            filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            screenReceiver = new RemoteUpdateReceiver();
            registerReceiver(screenReceiver, filter);
        }
    }

    /**
     * create an notification with low priority. no sound.
     */
    private void startForegroundWithChannel() {
        // Below O, no channel or early foreground call is required. Once any foreground
        // notification is up, posting the placeholder again would replace the weather
        // notification, because both use NOTIFICATION_ID.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || foregroundStarted) {
            return;
        }


        // On O and later the channel importance, not the builder priority below, decides how the
        // notification behaves. Creating an existing channel again only updates its name and
        // description.
        NotificationChannel channel = new NotificationChannel(
                CHANNEL_ID,
                "Weather",
                NotificationManager.IMPORTANCE_DEFAULT);


        channel.enableLights(false);
        channel.setLightColor(Color.GREEN);
        channel.setShowBadge(false);
        channel.setSound(null, null);
        channel.setVibrationPattern(null);
        channel.enableVibration(false);
        channel.enableLights(false);
        // SECRET hides this channel's notifications on a secure lock screen.
        channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(channel);

        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.icon_weather_notification)
                .setSound(null)
                .setVibrate(null)
                .setDefaults(0)
                .setPriority(Notification.PRIORITY_MIN)
                .build();
        // The notification has only a small icon; it exists so the service is foreground before
        // real data arrives.
        startForeground(NOTIFICATION_ID, notification);
        foregroundStarted = true;

    }

    @Override
    @SuppressLint("WrongConstant")
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // A null intent means the system restarted the sticky service. Below O the incoming flags
        // are returned as the start mode without touching the notification; on O and later the
        // placeholder is ensured and handleIntent ignores the null.
        if (intent == null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return flags;
            }
        }
        startForegroundWithChannel();
        handleIntent(intent);
        // START_STICKY asks the system to recreate the service after it is killed, with a null
        // intent.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reset so the placeholder can be posted again if the service is created anew.
        foregroundStarted = false;
        // unregisterReceiver throws when the receiver is not registered; the exception is printed
        // and teardown continues.
        try {
            if (screenReceiver != null) {
                unregisterReceiver(screenReceiver);
                screenReceiver = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AnalyticsLogger.logEnd(this);
    }

    private void handleIntent(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        if (action == null) {
            return;
        }
        // Only close and theme switch are acted on. Open and show actions, like any other start,
        // go no further than the placeholder check in onStartCommand.
        switch (action) {
            case ACTION_SWITCH_CLOSE_NOTIFICATION:
                stopForegroundNotification();
                break;
            case ACTION_SWITCH_THEME:
                showNotification();
                break;
        }
    }

    private void showNotification() {
        // Auto mode alone does not render the weather notification here; only the on switch does.
        boolean on = SettingsStore.isNotificationOn(this);
        if (!on) {
            return;
        }

        if (currentCondition == null) {
            return;
        }

        // The style is chosen per call from the current mode, so a theme switch applies on the
        // next render.
        WeatherNotification weatherNotification = NotificationFactory.create(this,
                SettingsStore.getNotificationThemeId(this), CHANNEL_ID);
        // The builder may return null, and then nothing is posted and the placeholder stays.
        Notification notification = weatherNotification.buildNotification(currentCondition, hourlyForecasts, dailyForecast, location);
        if (notification != null) {
            AnalyticsLogger.logStart(this);
            // Same ID as the placeholder, so the weather notification replaces it in place and the
            // service stays foreground.
            startForeground(NOTIFICATION_ID, notification);
            foregroundStarted = true;
            AnalyticsLogger.logEnd(this);
        }

    }

    private void stopForegroundNotification() {
        try {
            // true removes the notification as well; the service keeps running but is no longer
            // foreground.
            stopForeground(true);
            foregroundStarted = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // In auto mode the placeholder is posted again, because foregroundStarted was just
        // cleared.
        final boolean auto = SettingsStore.isNotificationAuto(this);
        if (auto || SettingsStore.isNotificationAuto(this)) {
            // if in auto-mode, just hide normal notification.
            startForegroundWithChannel();
        }
    }

}
