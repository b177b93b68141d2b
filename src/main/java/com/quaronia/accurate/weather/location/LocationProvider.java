/*
 * Wraps a synchronous look-up of cached fixes in a deferred Observable, so the permission check
 * and the provider scan run again on every subscription, on the subscribing thread.
 * findLastKnownLocation returns null when neither location permission is granted, when the service
 * is missing or when no provider has a fix. locate turns that null into an empty completion.
 */
package com.quaronia.accurate.weather.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.content.ContextCompat;

import com.wm.weather.accuapi.AccuWeatherApi;

import java.util.List;

import io.reactivex.Observable;

/**
 * The device's position from Android's location service.
 */
public class LocationProvider {

    /**
     * Order matters only for ties: a later provider replaces the current pick only with a strictly
     * newer time, so at equal times GPS wins over network and network over passive.
     */
    private static final String[] PROVIDERS = {
            LocationManager.GPS_PROVIDER,
            LocationManager.NETWORK_PROVIDER,
            LocationManager.PASSIVE_PROVIDER
    };

    /**
     * The newest last known fix of the GPS, network and passive providers, read on subscription.
     * Completes empty when there is none or the app may not read the location. No new fix is
     * requested, and the API is not asked.
     */
    public static Observable<Location> locate(Context context, AccuWeatherApi api) {
        // defer postpones the work until subscription; without it the location would be read once,
        // when locate is called.
        return Observable.defer(() -> {
            Location location = findLastKnownLocation(context);
            return location == null ? Observable.<Location>empty() : Observable.just(location);
        });
    }

    private static Location findLastKnownLocation(Context context) {
        // Either permission is enough to continue; with coarse alone, the catch in the loop
        // handles providers that need fine.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        List<String> known = manager.getAllProviders();
        Location newest = null;
        for (String provider : PROVIDERS) {
            // Skips providers this device lacks, since asking getLastKnownLocation for an unknown
            // provider throws.
            if (!known.contains(provider)) {
                continue;
            }
            try {
                Location location = manager.getLastKnownLocation(provider);
                // Example: a GPS fix at time 900 is taken first, then a network fix at 1000
                // replaces it because 1000 > 900.
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            } catch (SecurityException e) {
                // Coarse permission alone does not cover the GPS provider.
            }
        }
        return newest;
    }
}
