/*
 * Shows the current conditions card: temperature, real-feel, unit letter, today's precipitation
 * chance and high/low, plus an alert banner. It listens to three view-model streams. Conditions go
 * through refreshIfStarted, while today's forecast updates its own views directly. Both paths fill
 * the forecast fields only when conditions and forecast are both present, so whichever arrives
 * last completes the card. The alert stream toggles a banner that opens AlertActivity with the
 * current location and alert.
 */
package com.quaronia.accurate.weather.ui.main.cards;

import android.support.annotation.NonNull;
import android.view.View;

import com.quaronia.accurate.weather.databinding.CurrentWeatherBinding;
import com.quaronia.accurate.weather.display.AnalyticsLogger;
import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.model.ResourceStatus;
import com.quaronia.accurate.weather.ui.alert.AlertActivity;
import com.quaronia.accurate.weather.ui.main.WeatherViewModel;
import com.wm.weather.accuapi.AlertModel;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.forecast.DailyForecastModel;

import java.util.Locale;

public class CurrentWeatherHolder extends BaseWeatherHolder<CurrentWeatherBinding> {

    /**
     * Holds the alert currently shown; null whenever the banner is hidden.
     */
    private AlertModel alert;
    private CurrentConditionModel currentCondition;
    private DailyForecastBean todayForecast;

    public CurrentWeatherHolder(WeatherViewModel viewModel, CurrentWeatherBinding binding) {
        super(viewModel, binding);
        observeData();
        // Captures the constructor argument rather than the base field, so the handler still has a
        // view model after onRecycle nulls that field.
        binding.layoutAlert.setOnClickListener((view) -> onAlertClicked(viewModel, view));
    }

    private void onAlertClicked(WeatherViewModel viewModel, View view) {
        // Passes the view model's current location value and the alert, which is null when the
        // banner is hidden.
        AlertActivity.start(itemView.getContext(), viewModel.getLocation().getValue(), alert);
    }

    private void observeData() {
        viewModel.getCurrentCondition().observe(this, this::onConditionChanged);
        viewModel.getDailyForecast().observe(this, this::onForecastChanged);
        viewModel.getAlert().observe(this, this::onAlertChanged);
    }

    private void onConditionChanged(Resource<CurrentConditionModel> currentConditionModelResource) {
        if (currentConditionModelResource != null) {
            // ERROR keeps the last conditions on screen; LOADING with data is shown just like
            // SUCCESS.
            switch (currentConditionModelResource.status) {
                case SUCCESS:
                case LOADING:
                    if (currentConditionModelResource.data != null) {
                        // Null data leaves the old conditions in place and skips the refresh.
                        this.currentCondition = currentConditionModelResource.data;
                        refreshIfStarted();
                    }
                    break;
            }
        }
    }

    private void onForecastChanged(Resource<DailyForecastModel> dailyForecastModelResource) {
        if (dailyForecastModelResource != null) {
            switch (dailyForecastModelResource.status) {
                case SUCCESS:
                case LOADING:

                    if (dailyForecastModelResource.data != null
                            && dailyForecastModelResource.data.dailyForecasts != null
                            && !dailyForecastModelResource.data.dailyForecasts.isEmpty()) {
                        // Index 0 is taken as today.
                        todayForecast = dailyForecastModelResource.data.dailyForecasts.get(0);
                        // Bypasses the started check, so forecast fields can change while the
                        // holder is stopped; nothing happens until conditions have arrived.
                        updateForecastViews();
                    }
                    break;
            }
        }
    }

    private void onAlertChanged(@NonNull Resource<AlertModel> resource) {
        // Any other status, including LOADING, hides the banner and forgets the alert.
        if (resource.status == ResourceStatus.SUCCESS && resource.data != null) {
            alert = resource.data;
            // Each successful emission with data shows the banner again and logs an analytics
            // event.
            binding.layoutAlert.setVisibility(View.VISIBLE);
            binding.tvAlert.setText(alert.descriptionString());

            // show alert
            AnalyticsLogger.logEvent("展示Alert");
        } else {
            binding.layoutAlert.setVisibility(View.GONE);
            alert = null;
        }
    }

    @Override
    protected final void bindData() {
        // Nothing is bound until conditions arrive, and the forecast path can't fill its fields
        // before then either.
        if (currentCondition == null) return;
        binding.setCurrentCondition(currentCondition);
        // Applies the bound values immediately rather than on the next frame.
        binding.executePendingBindings();
        // Rounded to whole degrees in the default locale; for example, 21.6 becomes "22°".
        binding.tvTemp.setText(String.format(Locale.getDefault(), "%d\u00B0",
                Math.round(isCelsius() ? currentCondition.getTempC() : currentCondition.getTempF())));

        binding.tvRealFeel.setText(String.format(Locale.getDefault(), "%d\u00B0",
                Math.round(isCelsius() ? currentCondition.getRealFeelTempC() : currentCondition.getRealFeelTempF())));

        binding.tvUnit.setText(isCelsius() ? "C" : "F");
        updateForecastViews();
    }

    private void updateForecastViews() {
        if (currentCondition != null && todayForecast != null) {
            // A probability of 40 shows as "40%"; %% prints the literal percent sign.
            binding.tvPrecipitation.setText(String.format(Locale.getDefault(), "%d%%",
                    Math.round(todayForecast.getPrecipitationProbability())));
            // Uses the same unit check as the current temperature, so high, low and now always
            // agree.
            if (isCelsius()) {
                binding.tvTempMax.setText(String.format(Locale.getDefault(), "%d\u00B0",
                        Math.round(todayForecast.getTempMaxC())));
                binding.tvTempMin.setText(String.format(Locale.getDefault(), "%d\u00B0",
                        Math.round(todayForecast.getTempMinC())));
            } else {
                binding.tvTempMax.setText(String.format(Locale.getDefault(), "%d\u00B0",
                        Math.round(todayForecast.getTempMaxF())));
                binding.tvTempMin.setText(String.format(Locale.getDefault(), "%d\u00B0",
                        Math.round(todayForecast.getTempMinF())));
            }
        }
    }
}
