/*
 * Opens the radar screen for a place. start puts the LocationModel in the intent; onCreate picks
 * the fragment from the remote config's radar type, copies the location into the fragment's
 * arguments and places it under the toolbar. remoteConfigManager must already be injected when
 * onCreate runs, because the radar type is read there.
 */
package com.quaronia.accurate.weather.ui.radar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.quaronia.accurate.weather.repository.RemoteConfigManager;
import com.quaronia.accurate.weather.ui.common.BaseActivity;
import com.wm.weather.accuapi.location.LocationModel;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * The radar map of a place under a toolbar; the remote config's radar type picks the radar
 * service: RADAR_TYPE_1 the dark-sky map, any other the default one.
 */
public class WeatherRadarActivity extends BaseActivity implements HasSupportFragmentInjector {

    /**
     * Key shared by the intent extra and the fragment arguments, and read again by RadarFragment.
     */
    static final String EXTRA_LOCATION = "location";

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Inject
    RemoteConfigManager remoteConfigManager;

    public static void start(Context context, LocationModel location) {
        Intent intent = new Intent(context, WeatherRadarActivity.class);
        intent.putExtra(EXTRA_LOCATION, location);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocationModel location = getIntent().getParcelableExtra(EXTRA_LOCATION);
        // Any type other than RADAR_TYPE_1, including an unknown value, yields the default radar
        // page.
        RadarFragment fragment = remoteConfigManager.getRadarType() == RemoteConfigManager.RADAR_TYPE_1
                ? new RadarDarkSkyFragment() : new RadarFragment();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_LOCATION, location);
        fragment.setArguments(args);
        setContentUnderToolbar(location, savedInstanceState, fragment);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        // Returns the injected injector, so the fragments of this activity can be injected.
        return fragmentInjector;
    }
}
