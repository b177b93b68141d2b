/*
 * Opens a screen for one alert: start packs the place and the alert into the intent, and onCreate
 * unpacks them and places an AlertFragment built from both under a toolbar set up from the place.
 * It also hands out the fragment injector, so fragments it hosts can receive their dependencies.
 */
package com.quaronia.accurate.weather.ui.alert;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.quaronia.accurate.weather.ui.common.BaseActivity;
import com.wm.weather.accuapi.AlertModel;
import com.wm.weather.accuapi.location.LocationModel;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * A weather alert of a place, in AlertFragment under a toolbar.
 */
public class AlertActivity extends BaseActivity implements HasSupportFragmentInjector {

    private static final String EXTRA_LOCATION = "location";
    private static final String EXTRA_ALERT = "alert";

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    /**
     * Both models go in as parcelables and are read back under the same keys in onCreate.
     */
    public static void start(Context context, LocationModel location, AlertModel alert) {
        Intent intent = new Intent(context, AlertActivity.class);
        intent.putExtra(EXTRA_LOCATION, location);
        intent.putExtra(EXTRA_ALERT, alert);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The location is read once and used for both the toolbar and the fragment; a missing
        // extra arrives as null, and AlertFragment then leaves the place blank.
        LocationModel location = getIntent().getParcelableExtra(EXTRA_LOCATION);
        setContentUnderToolbar(location, savedInstanceState,
                AlertFragment.newInstance(location, getIntent().getParcelableExtra(EXTRA_ALERT)));
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
