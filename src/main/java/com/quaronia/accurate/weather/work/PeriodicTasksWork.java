/*
 * Shows a weather alert notification for the user's location when WorkManager runs this worker.
 * doWork fills the injected fields, and fetchAlerts subscribes to the location and alert streams
 * asynchronously. doWork then waits in one-second steps until the subscription completes, the work
 * is stopped, or ten steps pass, and disposes whatever is still running. showAlert skips any alert
 * whose id matches the one stored in preferences, so the same alert is not shown twice. doWork
 * reports success after the wait.
 */
package com.quaronia.accurate.weather.work;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.util.ObjectsCompat;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.display.AnalyticsLogger;
import com.quaronia.accurate.weather.display.StringUtils;
import com.quaronia.accurate.weather.repository.WeatherRepository;
import com.quaronia.accurate.weather.settings.SettingsStore;
import com.quaronia.accurate.weather.ui.main.HomeActivity;
import com.wm.weather.accuapi.AlertModel;
import com.wm.weather.accuapi.location.LocationModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class PeriodicTasksWork extends Worker {
    private static final String ALERT_CHANNEL_ID = "WEATHER ALERT";
    private static final int ALERT_NOTIFICATION_ID = 51;
    @Inject
    WeatherRepository weatherRepository;
    @Inject
    SettingsStore settings;

    private Disposable subscription;
    private boolean finished = false;

    public PeriodicTasksWork(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        App.getInstance().getAppComponent().inject(this);
        fetchAlerts();
        int count = 0;
        // Waits at most about ten seconds. finished is set only by the subscription's completion
        // callback, so an error or a slow fetch leaves the loop running to its limit.
        while (!isStopped() && !finished && count < 10) {
            try {
                // An interrupt is printed and the loop goes on, still counting that step.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            count++;
        }
        // Cancels the fetch if it outlived the wait, so the stream does not call back into a
        // finished worker.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        return Result.success();
    }

    private static class AlertData {
        private AlertModel alert;
        private LocationModel location;

        AlertData(AlertModel alert, LocationModel location) {
            this.alert = alert;
            this.location = location;
        }
    }

    private void fetchAlerts() {
        String locationKey = settings.getLocationKey();
        // No chosen key (null, or empty while the device position is followed) falls back to the
        // located city's key.
        if (StringUtils.isEmpty(locationKey)) {
            locationKey = SettingsStore.getAutoLocationKey(App.getInstance());
        }
        // Only a null key skips the fetch; in that case finished is set at once so doWork does not
        // wait.
        if (locationKey != null) {
            // Location errors become an empty stream, and then zip completes without a pair, so no
            // alert is shown. Alert items without data are dropped. Errors are swallowed by the
            // empty handler without setting finished.
            subscription = Observable.zip(weatherRepository.getLocationByKey(locationKey).onErrorResumeNext(Observable.empty()),
                    weatherRepository.getAlerts(locationKey)
                            .filter(resource -> resource.data != null),
                    (locationModel, alertResource) -> new AlertData(alertResource.data, locationModel))
                    .subscribe(
                            this::showAlert,
                            e -> {},
                            () -> finished = true
                    );
        } else {
            finished = true;
        }
    }

    private void showAlert(AlertData alertData) {
        if (alertData == null) {
            return;
        }
        AlertModel model = alertData.alert;
        LocationModel locationModel = alertData.location;
        // -1 is the default when no alert has been shown yet. For example, if 7 is stored, alert 7
        // returns here, while alert 8 stores 8 and is posted.
        int lastId = App.getPrefs().getInt("last_alert_id", -1);

        // ObjectsCompat.equals compares the two ids as boxed values.
        if (ObjectsCompat.equals(lastId, model.getAlertID())) {
            return;
        }
        AnalyticsLogger.logEvent("显示alert通知");
        // The id is saved before posting, so an alert that fails to post is not tried again on
        // later runs.
        App.getPrefs().edit().putInt("last_alert_id", model.getAlertID()).apply();
        createAlertChannel();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), ALERT_CHANNEL_ID);
        // The alert's description is used as both the ticker and the title.
        builder.setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .setOnlyAlertOnce(true)
                .setDefaults(0)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .setNumber(1)
                .setAutoCancel(true)
                .setTicker(model.descriptionString())
                .setContentTitle(model.descriptionString());
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        builder.setSmallIcon(R.drawable.ic_notification_alert);
        // The place line is added only when a location is present; otherwise the notification has
        // a title only.
        if (locationModel != null) {
            builder.setContentText(locationModel.getLocationName() + ", " + locationModel.getCountryName());
        }

        // The action string lets HomeActivity tell that it was opened from an alert.
        PendingIntent pendingIntent = HomeActivity.createPendingIntent(getApplicationContext(), "ACTION_FROM_ALERT_NOTIFCATION");
        builder.setContentIntent(pendingIntent);

        Notification notification = builder.build();
// get NotificationManager object
        NotificationManagerCompat.from(getApplicationContext()).notify(ALERT_NOTIFICATION_ID, notification);
    }

    /**
     * On API 26+ a notification on a channel that does not exist is dropped, so the alert channel
     * is created before each post. Does nothing below API 26.
     */
    private void createAlertChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(ALERT_CHANNEL_ID, "Weather Alert",
                    NotificationManager.IMPORTANCE_HIGH);
            ((NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
    }
}
