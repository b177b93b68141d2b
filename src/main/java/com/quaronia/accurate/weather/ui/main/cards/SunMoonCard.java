/*
 * Shows today's sun or moon rise-set arc and the moon phase. The observer keeps the first entry of
 * the daily forecast list as today. bindData prefers the sun's times over the moon's for the arc,
 * and fills the moon phase text and icon when moon data exists. The arc's entry animation runs
 * only on the first bind.
 */
package com.quaronia.accurate.weather.ui.main.cards;

import com.quaronia.accurate.weather.databinding.SunMoonCardBinding;
import com.quaronia.accurate.weather.display.WeatherIconMapper;
import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.ui.main.WeatherViewModel;
import com.quaronia.accurate.weather.widget.SunMoonRiseSetView2;
import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.forecast.DailyForecastModel;

public class SunMoonCard extends BaseWeatherHolder<SunMoonCardBinding> {

    private DailyForecastBean todayForecast;

    private boolean firstLoad = true;

    public SunMoonCard(WeatherViewModel viewModel, SunMoonCardBinding binding) {
        super(viewModel, binding);
        observeData();
    }

    private void observeData() {
        viewModel.getDailyForecast().observe(this, this::onForecastLoaded);
    }

    private void onForecastLoaded(Resource<DailyForecastModel> modelResource) {
        if (modelResource == null) return;
        switch (modelResource.status) {
            case SUCCESS:
            case LOADING:
                if (modelResource.data == null || modelResource.data.dailyForecasts == null || modelResource.data.dailyForecasts.isEmpty()) {
                    // A missing or empty list returns early, leaving the previously stored day in
                    // place.
                    return;
                }
                todayForecast = modelResource.data.dailyForecasts.get(0);
                refreshIfStarted();
                break;
            default:
        }
    }

    @Override
    protected void bindData() {
        if (todayForecast == null) return;
        try {
            DailyForecastBean.RiseSetBean moon = todayForecast.getMoon();
            DailyForecastBean.RiseSetBean sun = todayForecast.getSun();
            // Falls back to the moon's times only when the sun entry is null.
            DailyForecastBean.RiseSetBean showModel = sun != null ? sun : moon;

            // The arc is skipped until a time zone is known.
            if (showModel != null && viewModel.getTimeZone() != null) {
                // The type is picked by comparing references: TYPE_SUN when showModel is the sun
                // object, otherwise TYPE_MOON.
                binding.sunMoonView.setRiseSet(showModel == sun ? SunMoonRiseSetView2.TYPE_SUN : SunMoonRiseSetView2.TYPE_MOON, showModel.getEpochRiseMillies(), showModel.getEpochSetMillies(), viewModel.getTimeZone().toTimeZone());
            }
            if (moon != null) {
                binding.tvMoonPhase.setText(WeatherIconMapper.getMoonPhaseDescription(getContext(), moon.getMoonPhase()));
                binding.imgMoonPhase.setImageResource(WeatherIconMapper.getMoonPhaseIconRes(getContext(), moon.getMoonPhase()));
            }
            if (firstLoad) {
                // Cleared before starting, so later refreshes update the view without replaying
                // the animation.
                firstLoad = false;
                binding.sunMoonView.startAnimation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean observesUnit() {
        // bindData shows only times and the moon phase, and nothing it shows depends on a
        // temperature unit.
        return false;
    }
}
