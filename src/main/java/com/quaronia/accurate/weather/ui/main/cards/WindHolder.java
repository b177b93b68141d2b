package com.quaronia.accurate.weather.ui.main.cards;

import com.quaronia.accurate.weather.databinding.WindCardBinding;
import com.quaronia.accurate.weather.ui.main.WeatherViewModel;

/**
 * The wind card. The weather service's answers hold no wind values, so the card has nothing to
 * show and stays hidden.
 */
public class WindHolder extends BaseWeatherHolder<WindCardBinding> {

    public WindHolder(WeatherViewModel viewModel, WindCardBinding binding) {
        super(viewModel, binding);
        hideCard();
    }

    @Override
    protected void bindData() {
    }
}
