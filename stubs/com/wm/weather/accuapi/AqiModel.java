// Replacement of the unavailable weather API client library (com.wm.weather.accuapi), written from its callers.
package com.wm.weather.accuapi;

/**
 * Current air quality of a location.
 *
 * <p>JSON: {@code {"index": 42.0}}, the air quality index (0 to 500).
 */
public class AqiModel {
    private float index;

    public float getIndex() {
        return index;
    }

    @Override
    public String toString() {
        return "AqiModel{index=" + index + "}";
    }
}
