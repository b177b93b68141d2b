// Replacement of the unavailable weather API client library (com.wm.weather.accuapi), written from its callers.
package com.wm.weather.accuapi.location;

/**
 * A country or an administrative area (state, province) of a place.
 *
 * <p>JSON: {@code {"localizedName": "Spain"}}, the name in the requested language.
 */
public class AreaBean {
    private String localizedName;

    public String getLocalizedName() {
        return localizedName;
    }
}
