/*
 * Holds a measured position with altitude and a measurement time, and can turn it into an Android
 * Location.
 */
package com.quaronia.accurate.weather.model;

import android.location.Location;

public class LocationInfo {

    /** Latitude, in degrees. */
    private float latitude;

    /** Longitude, in degrees. */
    private float longitude;

    /**
     * No unit is stated, and this value is not carried into toLocation.
     */
    private float altitude;

    /** Time of measure */
    private long time;

    public float getLatitude() {
        return latitude;
    }

    public float getAltitude() {
        return altitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public long getTime() {
        return time;
    }

    /**
     * Only latitude and longitude are copied; altitude and time stay unset on the returned
     * Location.
     */
    public Location toLocation() {
        Location location = new Location("");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }
}
