package com.quaronia.accurate.weather.ui.main.cards;

import com.quaronia.accurate.weather.databinding.SunMoonCardBinding;
import com.quaronia.accurate.weather.display.WeatherIconMapper;
import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.ui.main.WeatherViewModel;
import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.forecast.DailyForecastModel;

/**
 * Card showing today's sun or moon rise/set arc and the moon phase.
 */
public class SunMoonCard extends BaseWeatherHolder<SunMoonCardBinding> {

    private DailyForecastBean todayForecast;

    private boolean firstLoad = true;

    public SunMoonCard(WeatherViewModel viewModel, SunMoonCardBinding binding) {
        super(viewModel, binding);
        isStarted();
    }

    private void isStarted() {
        viewModel.getDailyForecast().observe(this, this::onForecastLoaded);
    }

    private void onForecastLoaded(Resource<DailyForecastModel> modelResource) {
        if (modelResource == null) return;
        switch (modelResource.status) {
            case SUCCESS:
            case LOADING:
                // An empty or missing list keeps the previous day on screen.
                if (modelResource.data == null || modelResource.data.dailyForecasts == null || modelResource.data.dailyForecasts.isEmpty()) {
                    return;
                }
                // Only the first entry, today, is used.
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
            // The sun is preferred. The moon arc is used only when the sun data is absent.
            DailyForecastBean.RiseSetBean showModel = sun != null ? sun : moon;

            // The arc is skipped until a time zone is known. The first argument is 0 for sun and 1
            // for moon.
            if (showModel != null && viewModel.getTimeZone() != null) {
                ((SunMoonCardBinding) this.binding).sunMoonView.setRiseSet(showModel == sun ? 0 : 1, showModel.getEpochRiseMillies(), showModel.getEpochSetMillies(), viewModel.getTimeZone().toTimeZone());
            }
            if (moon != null) {
                ((SunMoonCardBinding) this.binding).tvMoonPhase.setText(WeatherIconMapper.getMoonPhaseDescription(getContext2(), moon.getMoonPhase()));
                ((SunMoonCardBinding) this.binding).imgMoonPhase.setImageResource(WeatherIconMapper.getMoonPhaseIconRes(getContext2(), moon.getMoonPhase()));
            }
            // The arc animates on the first bind only; later refreshes just update the values.
            if (firstLoad) {
                firstLoad = false;
                ((SunMoonCardBinding) this.binding).sunMoonView.startAnimation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean observesUnit() {
        return false;
    }
}
