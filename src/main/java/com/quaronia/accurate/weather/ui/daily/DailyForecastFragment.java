/*
 * Shows the long-range days of one location in a list and opens the detail screen for a tapped
 * day. newInstance stores the location in the arguments, and onCreateView builds the list and its
 * adapter. onActivityCreated then reads the location back, sets the adapter's time zone and asks
 * the view model to load the forecast. Each result updates the loading indicator; when it carries
 * days, it also updates the adapter and the kept forecastModel that the click handler reads.
 */
package com.quaronia.accurate.weather.ui.daily;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quaronia.accurate.weather.databinding.DailyForecastBinding;
import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.model.ResourceStatus;
import com.quaronia.accurate.weather.ui.common.BaseFragment;
import com.quaronia.accurate.weather.ui.main.cards.DailyForecastAdapter2;
import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import javax.inject.Inject;

/**
 * The list of the forecast days of one location; a tapped day opens the day details.
 */
public class DailyForecastFragment extends BaseFragment {

    private static final String ARG_LOCATION = "location";

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private DailyForecastBinding binding;

    private DailyForecastAdapter2 adapter;

    private LocationModel location;

    private DailyForecastModel forecastModel;

    public static DailyForecastFragment newInstance(LocationModel location) {
        DailyForecastFragment fragment = new DailyForecastFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_LOCATION, location);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DailyForecastBinding.inflate(inflater, container, false);
        // Taps come back through onDayClicked, which relies on forecastModel having been filled by
        // an earlier result.
        adapter = new DailyForecastAdapter2(this::onDayClicked);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        return binding.getRoot();
    }

    /**
     * The view model is asked for here, not in onCreate: the factory is injected once the fragment
     * is created.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Null when the activity was started without a location; it is passed on as it is, and the
        // view model then picks a stored key.
        location = getArguments().getParcelable(ARG_LOCATION);
        // Without a time zone the adapter's zone is simply not set.
        if (location != null && location.getTimeZone() != null) {
            adapter.setTimeZone(location.getTimeZone().toTimeZone());
        }
        DailyForecastViewModel viewModel = ViewModelProviders.of(this, viewModelFactory).get(DailyForecastViewModel.class);
        viewModel.setLocation(location);
        viewModel.getDailyForecast().observe(this, this::onForecastChanged);
    }

    private void onForecastChanged(Resource<DailyForecastModel> resource) {
        if (resource == null) return;
        // Cached days show while the fetch runs; the indicator stays until it ends.
        binding.loadingView.setVisibility(resource.status == ResourceStatus.LOADING ? View.VISIBLE : View.GONE);
        // A result without data, such as an error, leaves both the list and forecastModel as they
        // were.
        if (resource.data != null && resource.data.dailyForecasts != null) {
            forecastModel = resource.data;
            adapter.setItems(forecastModel.dailyForecasts);
        }
    }

    private void onDayClicked(DailyForecastBean day) {
        // indexOf gives the position of the first entry equal to the tapped day; the detail screen
        // receives it together with the whole forecast.
        DailyDetailActivity.start(getContext(), forecastModel, location, forecastModel.dailyForecasts.indexOf(day));
    }
}
