// Replacement of the unavailable weather API client library (com.wm.weather.accuapi), written from its callers.
package com.wm.weather.accuapi.indices;

/**
 * The value of one weather index (e.g. running, UV, allergy) for a day.
 *
 * <p>JSON (an array of such objects): {@code {"value": 6.5, "category": "Good"}}; category is in
 * the requested language.
 */
public class IndicesModel {
    private float value;

    private String category;

    public float getValue() {
        return value;
    }

    public String getCategory() {
        return category;
    }
}
