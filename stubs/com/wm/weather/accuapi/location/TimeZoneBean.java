// Replacement of the unavailable weather API client library (com.wm.weather.accuapi), written from its callers.
package com.wm.weather.accuapi.location;

import java.util.TimeZone;

/**
 * The time zone of a place.
 *
 * <p>JSON: {@code {"name": "Europe/Madrid"}}, an IANA zone ID.
 */
public class TimeZoneBean {
    private String name;

    public String getName() {
        return name;
    }

    /**
     * The zone for {@link #getName()}; an unknown or missing name gives GMT.
     */
    public TimeZone toTimeZone() {
        return TimeZone.getTimeZone(name == null ? "GMT" : name);
    }
}
