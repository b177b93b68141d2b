/*
 * Reads a forecast, a place and a day index from its Intent. onCreate stores the first two in the
 * activity-scoped ViewModel before any fragment reads it in onActivityCreated. The injected
 * factory must already be set at that point, because it is the factory used to create the
 * ViewModel here, and the fragments later fetch the same instance. On a first start the window
 * gets a pager opened at the index.
 */
package com.quaronia.accurate.weather.ui.daily;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.quaronia.accurate.weather.ui.common.BaseActivity;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * The details of the days of a forecast, one page per day, opening on the day tapped. The days and
 * the place go into DailyDetailViewModel, which the pages share.
 */
public class DailyDetailActivity extends BaseActivity implements HasSupportFragmentInjector {

    private static final String EXTRA_FORECAST = "forecast";
    private static final String EXTRA_LOCATION = "location";
    private static final String EXTRA_INDEX = "index";

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    public static void start(Context context, DailyForecastModel forecast, LocationModel location, int index) {
        Intent intent = new Intent(context, DailyDetailActivity.class);
        intent.putExtra(EXTRA_FORECAST, forecast);
        intent.putExtra(EXTRA_LOCATION, location);
        intent.putExtra(EXTRA_INDEX, index);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Runs on every create, recreation included; because the ViewModel survives a
        // configuration change, this then only writes the same data again.
        ViewModelProviders.of(this, viewModelFactory).get(DailyDetailViewModel.class)
                .setData(intent.getParcelableExtra(EXTRA_FORECAST), intent.getParcelableExtra(EXTRA_LOCATION));
        // The pager brings its own toolbar, so it fills the whole window.
        if (savedInstanceState == null) {
            // An index missing from the Intent opens the first day.
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, DailyDetailPagerFragment.newInstance(intent.getIntExtra(EXTRA_INDEX, 0)))
                    .commit();
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        // Returns the injected dispatcher, through which the injectable fragments hosted here
        // receive their members.
        return fragmentInjector;
    }
}
