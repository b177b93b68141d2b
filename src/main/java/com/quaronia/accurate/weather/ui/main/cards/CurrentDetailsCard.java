/*
 * Fills the current-details card with humidity, UV index, dew point, visibility and a condition
 * icon from the view model. Two observers store the latest condition model and display mode in
 * fields, and each calls refreshIfStarted. bindData, the render override, reads only those two
 * fields, so it draws from whatever both observers delivered last.
 */
package com.quaronia.accurate.weather.ui.main.cards;

import android.support.annotation.NonNull;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.databinding.CurrentDetailsBinding;
import com.quaronia.accurate.weather.display.WeatherIconMapper;
import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.settings.DisplayMode;
import com.quaronia.accurate.weather.ui.main.WeatherViewModel;
import com.wm.weather.accuapi.current.CurrentConditionModel;

import java.util.Locale;

public class CurrentDetailsCard extends BaseWeatherHolder<CurrentDetailsBinding> {

    private CurrentConditionModel currentCondition;

    /**
     * Starts at -1, so the first observed mode always differs and triggers a refresh.
     */
    @DisplayMode
    private int displayMode = -1;

    public CurrentDetailsCard(WeatherViewModel viewModel, CurrentDetailsBinding binding) {
        super(viewModel, binding);
        observeData();
    }

    private void observeData() {
        viewModel.getCurrentCondition().observe(this, this::onConditionChanged);
        viewModel.getDisplayMode().observe(this, this::onDisplayModeChanged);
    }

    private void onConditionChanged(Resource<CurrentConditionModel> modelResource) {
        if (modelResource == null) return;
        switch (modelResource.status) {
            case SUCCESS:
            case LOADING:
                // LOADING is handled like SUCCESS, so cached data shows while a fetch runs. If
                // LOADING carries null data, the stored condition becomes null and bindData
                // returns early, leaving the views as they were.
                currentCondition = modelResource.data;
                refreshIfStarted();
                break;
            default:
        }
    }

    private void onDisplayModeChanged(@NonNull Integer mode) {
        // The Integer is unboxed here, and an unchanged mode is ignored so nothing is rebound
        // needlessly.
        if (displayMode != mode) {
            displayMode = mode;
            refreshIfStarted();
        }
    }

    @Override
    protected void bindData() {
        if (currentCondition == null) return;
        try {
            // For example, humidity 65 renders as "65%"; the doubled percent sign is a literal.
            binding.tvHumidity.setText(String.format(Locale.getDefault(), "%d%%", currentCondition.getRelativeHumidity()));
            binding.tvUvIndex.setText(String.format(Locale.getDefault(), "%d (%s)", currentCondition.getUvIndex(), currentCondition.getUvIndexStr()));
            float dewPoint = isCelsius() ? currentCondition.getDewPointC() : currentCondition.getDewPointF();
            // Math.round of a float yields an int for %d, so 12.6 becomes "13°".
            binding.tvDewPoint.setText(String.format(Locale.getDefault(), "%d°", Math.round(dewPoint)));
            // 1 shows the visibility in miles
            if (displayMode == 1) {
                // For example, 6.2 renders as "6.20" followed by the localized mile string.
                binding.tvVisibility.setText(String.format(Locale.getDefault(), "%.2f %s", currentCondition.getVisibilityMile(), getString(R.string.mile)));
            } else {
                binding.tvVisibility.setText(currentCondition.getVisibilityString());
            }
            binding.imgIcon.setImageResource(WeatherIconMapper.getWeatherIconMipmap(currentCondition.getIconId(), currentCondition.isDayTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
