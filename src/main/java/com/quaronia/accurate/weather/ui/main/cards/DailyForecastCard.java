/*
 * Shows up to seven days of the daily forecast plus an optional headline, and on a tap opens the
 * full list or one day's details. One observer stores the latest forecast model and its headline,
 * and another tracks the temperature unit. Either change calls refreshIfStarted. bindData passes
 * the view model's time zone to the adapter before handing it the first days, so rows are bound in
 * that zone.
 */
package com.quaronia.accurate.weather.ui.main.cards;

import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.databinding.DailyCardBinding;
import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.settings.TemperatureUnit;
import com.quaronia.accurate.weather.ui.daily.DailyDetailActivity;
import com.quaronia.accurate.weather.ui.daily.DailyForecastActivity;
import com.quaronia.accurate.weather.ui.main.WeatherViewModel;
import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class DailyForecastCard extends BaseWeatherHolder<DailyCardBinding> {

    private DailyForecastAdapter dailyAdapter;

    /**
     * Starts at -1, so the first observed unit always triggers a refresh.
     */
    @TemperatureUnit
    private int temperatureUnit = -1;

    private DailyForecastModel forecastModel;

    private DailyForecastModel.Headline headline;

    public DailyForecastCard(WeatherViewModel viewModel, DailyCardBinding binding) {
        super(viewModel, binding);
        initViews();
        observeData();
    }

    private void initViews() {
        binding.tvMore.setText(getFormattedString(R.string.daily_days_format, 25));
        // setFlags replaces every paint flag, which is why anti-aliasing is switched back on right
        // after.
        binding.tvMore.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.tvMore.getPaint().setAntiAlias(true);
        binding.tvMore.setOnClickListener(this::onSeeMoreClicked);
        binding.rvDaily.setNestedScrollingEnabled(false);
        binding.rvDaily.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).drawable(R.drawable.xuxian1).size(1).build());
        dailyAdapter = new DailyForecastAdapter(this::onDayClicked);
        binding.rvDaily.setAdapter(dailyAdapter);
    }

    private void onSeeMoreClicked(View v) {
        DailyForecastActivity.start(getContext(), viewModel.getLocation().getValue());
    }

    private void onDayClicked(DailyForecastBean dailyForecastBean) {
        // The adapter shows a sublist that starts at index 0, so indexOf on the full list gives
        // the same position. forecastModel is non-null here because rows exist only after bindData
        // set them from it.
        DailyDetailActivity.start(getContext(), forecastModel, viewModel.getLocation().getValue(), forecastModel.dailyForecasts.indexOf(dailyForecastBean));
    }

    private void observeData() {
        viewModel.getDailyForecast().observe(this, this::onForecastChanged);
        viewModel.getTemperatureUnit().observe(this, this::onTemperatureUnitChanged);
    }

    private void onForecastChanged(Resource<DailyForecastModel> modelResource) {
        if (modelResource == null) return;
        switch (modelResource.status) {
            case SUCCESS:
            case LOADING:
                // Null data is ignored, so a reload without data keeps the last forecast and
                // headline.
                if (modelResource.data == null) break;
                forecastModel = modelResource.data;
                headline = modelResource.data.headline;
                refreshIfStarted();
                break;
            default:
        }
    }

    private void onTemperatureUnitChanged(@NonNull Integer unit) {
        if (temperatureUnit != unit) {
            temperatureUnit = unit;
            refreshIfStarted();
        }
    }

    @Override
    protected void bindData() {
        if (forecastModel == null) return;
        if (viewModel.getTimeZone() != null)
            dailyAdapter.setTimeZone(viewModel.getTimeZone().toTimeZone());

        if (forecastModel.dailyForecasts != null) {
            // For example, 15 days gives the first 7, and 5 days gives all 5.
            int itemCountToShow = Math.min(7, forecastModel.dailyForecasts.size());
            // subList is a view backed by the model's list, not a copy.
            dailyAdapter.setItems(forecastModel.dailyForecasts.subList(0, itemCountToShow));
        }
        // The headline block collapses with GONE when there is no headline or its text is empty.
        if (headline == null || TextUtils.isEmpty(headline.getText())) {
            binding.layoutHeadline.setVisibility(View.GONE);
        } else {
            binding.layoutHeadline.setVisibility(View.VISIBLE);
            binding.tvHeadline.setText(headline.getText());
        }
    }

}
