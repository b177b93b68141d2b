/*
 * Gives activities a shared way to show one fragment under a toolbar, titled with a place when one
 * is given.
 */
package com.quaronia.accurate.weather.ui.common;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.databinding.AlertActivityBinding;
import com.wm.weather.accuapi.location.LocationModel;

/**
 * The parent of the app's activities.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Shows a place's screen: the toolbar titled with the place over a container that gets the
     * fragment on a first start; a recreated activity keeps the fragment the system restored.
     */
    protected void setContentUnderToolbar(@Nullable LocationModel location, @Nullable Bundle savedInstanceState,
                                          Fragment content) {
        AlertActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_alert);
        // The toolbar becomes the action bar first, so the title set next appears on it.
        setSupportActionBar(binding.toolbar);
        // Without a place, the title is left as the activity already has it.
        if (location != null) {
            setTitle(location.getLocationName());
        }
        if (savedInstanceState == null) {
            // Uses replace rather than add, so whatever sat in the container before is swapped
            // out.
            getSupportFragmentManager().beginTransaction().replace(binding.container.getId(), content).commit();
        }
    }
}
