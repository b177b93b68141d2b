// Replacement of the unavailable weather API client library (com.wm.weather.accuapi), written from its callers.
package com.wm.weather.accuapi;

/**
 * Wind at a time: its speed and the compass point it blows from. JSON: {@code {"speedKmh": 19.0,
 * "direction": "SW"}}; the other speed units are converted from km/h.
 */
public class WindBean {
    private float speedKmh;

    private String direction;

    /** Room. */
    public float getSpeedKmh() {
        return speedKmh;
    }

    /** Room. */
    public void setSpeedKmh(float speedKmh) {
        this.speedKmh = speedKmh;
    }

    public float getSpeedMph() {
        return speedKmh * 0.621371f;
    }

    public float getSpeedMs() {
        return speedKmh / 3.6f;
    }

    /**
     * The compass point, e.g. "SW".
     */
    public String getDirection() {
        return direction;
    }

    /** Room. */
    public void setDirection(String direction) {
        this.direction = direction;
    }
}
