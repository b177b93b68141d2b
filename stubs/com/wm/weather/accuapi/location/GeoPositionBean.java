// Replacement of the unavailable weather API client library (com.wm.weather.accuapi), written from its callers.
package com.wm.weather.accuapi.location;

/**
 * The coordinates of a place.
 *
 * <p>JSON: {@code {"latitude": 40.4165, "longitude": -3.7026}}, in degrees.
 */
public class GeoPositionBean {
    private double latitude;

    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
