/*
 * Shows a radar map page in a WebView that is built in onCreateView and loaded in
 * onActivityCreated. The place comes from the LocationModel that WeatherRadarActivity puts in the
 * arguments. Subclasses change only getRadarUrl, so they share the view setup and the place
 * lookup.
 */
package com.quaronia.accurate.weather.ui.radar;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quaronia.accurate.weather.ui.common.BaseFragment;
import com.wm.weather.accuapi.location.GeoPositionBean;
import com.wm.weather.accuapi.location.LocationModel;

/**
 * The radar map web page of a radar service, centred on the place's coordinates. The system
 * property weather.radar.url, when set, replaces the service's address (e.g. a stand-in page on
 * this machine).
 */
public class RadarFragment extends BaseFragment {

    /**
     * Key of the system property read by getRadarUrl here and in subclasses; when it is unset,
     * each service's own base address is used.
     */
    static final String RADAR_URL_PROPERTY = "weather.radar.url";

    private WebView webView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The WebView is the whole fragment view and must exist before onActivityCreated loads the
        // page into it.
        webView = new WebView(getContext());
        // The map is drawn by the page's scripts; links stay in the view.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        return webView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The arguments must be set, as WeatherRadarActivity does. A missing location or position
        // leaves the view blank with nothing loaded.
        LocationModel location = getArguments().getParcelable(WeatherRadarActivity.EXTRA_LOCATION);
        if (location != null && location.getGeoPosition() != null) {
            webView.loadUrl(getRadarUrl(location.getGeoPosition()));
        }
    }

    /**
     * The radar overlay of the map page, e.g. ".../embed2.html?lat=51.5074&lon=-0.1278&zoom=6&overlay=radar".
     */
    protected String getRadarUrl(GeoPositionBean position) {
        // Latitude and longitude are appended in their string forms, e.g. 51.5074 and -0.1278,
        // while zoom 6 and the radar overlay are fixed.
        return System.getProperty(RADAR_URL_PROPERTY, "https://embed.windy.com/") + "embed2.html?lat="
                + position.getLatitude() + "&lon=" + position.getLongitude() + "&zoom=6&overlay=radar";
    }
}
