/*
 * Lists the saved cities in a CityAdapter and the located city in its own row, all driven by
 * EditLocationViewModel. The adapter is built in onViewCreated and the model in onActivityCreated,
 * so the observers always find the adapter ready. The adapter's delete lambda reaches the model
 * only when tapped, after the model is set. Choosing any city writes it through the model and
 * finishes the activity.
 */
package com.quaronia.accurate.weather.ui.setting;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quaronia.accurate.weather.databinding.EditLocationBinding;
import com.quaronia.accurate.weather.ui.cityselect.CitySearchActivity;
import com.quaronia.accurate.weather.ui.common.BaseFragment;

import javax.inject.Inject;

/**
 * The saved places: the located city on top, the saved cities below. A tap chooses the city on
 * show and closes the screen; a city is deleted with its button, added with the add button.
 */
public class EditLocationFragment extends BaseFragment {

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private EditLocationViewModel viewModel;
    private EditLocationBinding binding;
    private CityAdapter adapter;

    public interface LocationHandler {
        void onLocationContainerClick();

        void onAddButtonClick();
    }

    private final LocationHandler handler = new LocationHandler() {
        @Override
        public void onLocationContainerClick() {
            // A null key stands for the located row; the model then follows the device's position.
            selectCity(null);
        }

        @Override
        public void onAddButtonClick() {
            CitySearchActivity.start(getContext());
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = EditLocationBinding.inflate(inflater, container, false);
        binding.setLocationHandler(handler);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The select listener passes the city's key, while the delete listener passes the whole
        // CityModel for the repository to remove.
        adapter = new CityAdapter(item -> selectCity(item.key), item -> viewModel.deleteCity(item.city));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(EditLocationViewModel.class);
        // The list and the chosen key arrive on separate streams; the flag survives list updates
        // because setSelectedKey stores the key in the adapter.
        viewModel.getCities().observe(this, adapter::setItems);
        viewModel.getCityKey().observe(this, this::onCityKeyChanged);
        // Fires only once a located city has been fetched; with none, the row keeps its layout
        // text.
        viewModel.getLocatedCity().observe(this, location -> binding.cityNameEdit.setText(location.getLocalizedName()));
    }

    /**
     * The flag marks the city on show; the located row's icon shows while the device's position is
     * followed.
     */
    private void onCityKeyChanged(String key) {
        adapter.setSelectedKey(key);
        // The same null key that selects the located row in the handler shows its icon here.
        binding.icon.setVisibility(key == null ? View.VISIBLE : View.INVISIBLE);
    }

    private void selectCity(String key) {
        viewModel.selectCity(key);
        // The screen closes right after the write, without waiting for the scheduled update.
        getActivity().finish();
    }
}
