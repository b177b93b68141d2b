// Stand-in for the ad library's manager: no ad service is rebuilt here, so it starts nothing and
// shows no ad.
package com.litetools.ad.manager;

public class AdManager {

    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the ad service; there is none to start.
     */
    public void start() {
    }

    /**
     * Shows a full-screen ad; with no ad service none is shown.
     */
    public void showInterstitialAd() {
    }
}
