/*
 * Keeps the last wind reported by the current-condition stream together with the chosen wind unit,
 * and writes speed, direction and Beaufort force into the card. Both observers only store their
 * value and call refreshIfStarted, so bindData is the one place that touches the views. It always
 * draws with whichever wind and unit arrived last, in either order.
 */
package com.quaronia.accurate.weather.ui.main.cards;

import android.support.annotation.NonNull;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.databinding.WindCardBinding;
import com.quaronia.accurate.weather.display.WeatherIconMapper;
import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.ui.main.WeatherViewModel;
import com.wm.weather.accuapi.WindBean;
import com.wm.weather.accuapi.current.CurrentConditionModel;

/**
 * The wind card: the current wind's speed in the chosen unit, its direction and Beaufort force.
 */
public class WindHolder extends BaseWeatherHolder<WindCardBinding> {

    /**
     * Null until a condition with wind arrives; bindData draws nothing while it stays null.
     */
    private WindBean wind;

    /**
     * Index of the chosen unit as handed to getWindSpeedText; it is 0 until the unit stream first
     * delivers.
     */
    private int windUnit;

    public WindHolder(WeatherViewModel viewModel, WindCardBinding binding) {
        super(viewModel, binding);
        viewModel.getCurrentCondition().observe(this, this::onConditionChanged);
        viewModel.getWindUnit().observe(this, this::onWindUnitChanged);
    }

    /**
     * A result without wind leaves the wind on show.
     */
    private void onConditionChanged(Resource<CurrentConditionModel> resource) {
        if (resource != null && resource.data != null && resource.data.getWind() != null) {
            wind = resource.data.getWind();
            refreshIfStarted();
        }
    }

    private void onWindUnitChanged(@NonNull Integer unit) {
        windUnit = unit;
        refreshIfStarted();
    }

    @Override
    protected void bindData() {
        if (wind == null) return;
        binding.tvWindSpeed.setText(WeatherIconMapper.getWindSpeedText(getContext(), wind, windUnit));
        binding.tvWindDirection.setText(wind.getDirection());
        // The force is derived from the speed in metres per second, so it stays the same whatever
        // windUnit is.
        binding.tvBeaufort.setText(getFormattedString(R.string.wind_beaufort, WeatherIconMapper.getBeaufortScale(wind.getSpeedMs())));
    }
}
