/*
 * Swaps the default radar page for another service's page, built from the same coordinates at zoom
 * 8; its base address still yields to the system property.
 */
package com.quaronia.accurate.weather.ui.radar;

import com.wm.weather.accuapi.location.GeoPositionBean;

/**
 * The radar map of the dark-sky map service.
 */
public class RadarDarkSkyFragment extends RadarFragment {

    /**
     * E.g. ".../@radar,51.5074,-0.1278,8?embed=true".
     */
    @Override
    protected String getRadarUrl(GeoPositionBean position) {
        return System.getProperty(RADAR_URL_PROPERTY, "https://maps.darksky.net/") + "@radar,"
                + position.getLatitude() + "," + position.getLongitude() + ",8?embed=true";
    }
}
