/*
 * Shows one alert: newInstance stores the place and the alert as fragment arguments, and
 * onCreateView reads them back and fills a data-binding layout, leaving any part blank whose model
 * is missing.
 */
package com.quaronia.accurate.weather.ui.alert;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quaronia.accurate.weather.databinding.FragmentAlertBinding;
import com.quaronia.accurate.weather.ui.common.BaseFragment;
import com.wm.weather.accuapi.AlertModel;
import com.wm.weather.accuapi.location.LocationModel;

/**
 * The place and an alert's title, summary and full text; without an alert only the place shows.
 */
public class AlertFragment extends BaseFragment {

    private static final String ARG_LOCATION = "location";
    private static final String ARG_ALERT = "alert";

    /**
     * Arguments survive the system recreating the fragment through its no-argument constructor,
     * where constructor fields would be lost.
     */
    public static AlertFragment newInstance(LocationModel location, AlertModel alert) {
        AlertFragment fragment = new AlertFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_LOCATION, location);
        args.putParcelable(ARG_ALERT, alert);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentAlertBinding binding = FragmentAlertBinding.inflate(inflater, container, false);
        LocationModel location = getArguments().getParcelable(ARG_LOCATION);
        AlertModel alert = getArguments().getParcelable(ARG_ALERT);
        // Each model is checked on its own, so an alert without a place, or a place without an
        // alert, still shows what it has.
        if (location != null) {
            binding.locationName.setText(location.getLocationName());
        }
        if (alert != null) {
            binding.alertTitle.setText(alert.descriptionString());
            binding.alertSummary.setText(alert.getSummary());
            binding.alertDescription.setText(alert.getText());
        }
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return binding.getRoot();
    }
}
