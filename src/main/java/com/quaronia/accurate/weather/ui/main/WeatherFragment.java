/*
 * Shows one city's cards. The key passed to newInstance travels in the arguments to a view model
 * scoped to this fragment, and a WeatherAdapter binds that view model's data into the list. When
 * the city's location arrives and it is the located city, a confirmation dialog may be offered.
 */
package com.quaronia.accurate.weather.ui.main;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quaronia.accurate.weather.settings.SettingsStore;
import com.quaronia.accurate.weather.ui.cityselect.CitySearchActivity;
import com.quaronia.accurate.weather.ui.common.BaseFragment;
import com.wm.weather.accuapi.location.LocationModel;

import javax.inject.Inject;

/**
 * One city's weather as a list of cards.
 */
public class WeatherFragment extends BaseFragment {

    private static final String KEY_CITY = "KEY_CITY";

    /**
     * The located city is offered for confirmation once a run of the app.
     */
    private static boolean locationConfirmShown;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private RecyclerView recyclerView;

    public static WeatherFragment newInstance(String cityKey) {
        WeatherFragment fragment = new WeatherFragment();
        Bundle args = new Bundle();
        args.putString(KEY_CITY, cityKey);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The list is the whole view and is built in code, with no layout file.
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        return recyclerView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so each page has its own view model, and a view recreated for
        // the same fragment finds the data already loaded; setCityKey ignores a repeated key.
        WeatherViewModel viewModel = ViewModelProviders.of(this, viewModelFactory).get(WeatherViewModel.class);
        viewModel.setCityKey(getArguments().getString(KEY_CITY));
        recyclerView.setAdapter(new WeatherAdapter(viewModel, DataBindingUtil.getDefaultComponent()));
        viewModel.getLocation().observe(getViewLifecycleOwner(), this::onLocationChanged);
    }

    /**
     * Leaving the list ends its cards, which stop observing the settings.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        recyclerView.setAdapter(null);
    }

    private void onLocationChanged(LocationModel location) {
        // Only the located city's page asks. The flag is set before the dialog shows, so a further
        // location emission while it is open cannot show a second one.
        if (!locationConfirmShown && location.getKey().equals(SettingsStore.getAutoLocationKey(requireContext()))) {
            locationConfirmShown = true;
            // "No" leads to the city search, to pick the right place.
            LocationConfirmDialog.showLocationConfirm(requireFragmentManager(), location,
                    () -> CitySearchActivity.start(requireContext()));
        }
    }
}
