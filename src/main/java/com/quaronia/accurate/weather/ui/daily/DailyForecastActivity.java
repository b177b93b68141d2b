/*
 * Opens the long-range forecast for one location. start() packs the LocationModel into the intent,
 * and onCreate reads it back and hands the base activity both the location and a
 * DailyForecastFragment built from it. The activity also serves the injector that its fragments
 * use to get their fields set.
 */
package com.quaronia.accurate.weather.ui.daily;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.quaronia.accurate.weather.ui.common.BaseActivity;
import com.wm.weather.accuapi.location.LocationModel;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * The long-range daily forecast of the location it is started with, in DailyForecastFragment
 * under a toolbar.
 */
public class DailyForecastActivity extends BaseActivity implements HasSupportFragmentInjector {

    /**
     * The key under which start() stores the location and onCreate reads it back.
     */
    static final String EXTRA_LOCATION = "location";

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    public static void start(Context context, LocationModel location) {
        Intent intent = new Intent(context, DailyForecastActivity.class);
        intent.putExtra(EXTRA_LOCATION, location);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the intent carries no location; the fragment passes that on, and its view
        // model then falls back to the stored city keys.
        LocationModel location = getIntent().getParcelableExtra(EXTRA_LOCATION);
        setContentUnderToolbar(location, savedInstanceState, DailyForecastFragment.newInstance(location));
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
