/*
 * Reads the API key, radar type and ad flag from Firebase Remote Config. Call fetchConfig first:
 * it copies the active key into apiKey, then starts a fetch. On success the fetch activates the
 * new values and copies the key again. The radar type and ad flag are read from the active config
 * on every call.
 */
package com.quaronia.accurate.weather.repository;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.quaronia.accurate.weather.display.StringUtils;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Reads values from Firebase Remote Config so they can be changed online.
 */
@Singleton
public class RemoteConfigManager {

    private static final String API_KEY_CONFIG_NAME = "config_acc_api_key";
    private static final String RADAR_TYPE_CONFIG_NAME = "weather_radar_type_v2";
    private static final String SHOW_AD_CONFIG_NAME = "show_ad";
    /**
     * This is 900 seconds and is passed to fetch as the cache expiration. Developer mode replaces
     * it with 0 so the cache counts as expired at once.
     */
    private static final long FETCH_INTERVAL_SECONDS = TimeUnit.MINUTES.toSeconds(15);

    private FirebaseRemoteConfig remoteConfig;

    /**
     * Stays null until fetchConfig runs. A failed fetch keeps the value read before that fetch
     * started.
     */
    private String apiKey;

    @Inject
    RemoteConfigManager(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    public void fetchConfig() {
        long cacheExpiration = FETCH_INTERVAL_SECONDS;
        // expire the cache immediately for developer mode.
        if (remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }
        // This read happens before the fetch, so getApiKey has the last activated key even while
        // the fetch is still pending.
        apiKey = StringUtils.normalize(remoteConfig.getString(API_KEY_CONFIG_NAME));
        remoteConfig.fetch(cacheExpiration).addOnCompleteListener(this::onFetchComplete);
    }

    private void onFetchComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            // Fetched values take effect only once they are activated
            remoteConfig.activateFetched();

            apiKey = StringUtils.normalize(remoteConfig.getString(API_KEY_CONFIG_NAME));
        }
    }

    public String getApiKey() {
        return apiKey;
    }

    public static final int RADAR_TYPE_0 = 0;
    public static final int RADAR_TYPE_1 = 1;
    public static final int RADAR_TYPE_2 = 2;

    public int getRadarType() {
        // The cast narrows the stored long to an int.
        return (int) remoteConfig.getLong(RADAR_TYPE_CONFIG_NAME);
    }

    /**
     * Returns the value boxed as a Boolean.
     */
    public Boolean shouldShowAd(){
        return remoteConfig.getBoolean(SHOW_AD_CONFIG_NAME);
    }

}
