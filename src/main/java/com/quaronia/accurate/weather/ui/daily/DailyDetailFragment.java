/*
 * Fills one page of the daily detail pager. Its position argument indexes the day list held by the
 * activity's DailyDetailViewModel, which must already exist when onActivityCreated runs. bindDay
 * then writes moon, sun, temperatures, feel, wind, weather, precipitation and UV into the binding,
 * reading the temperature and wind units from SettingsStore each time it binds.
 */
package com.quaronia.accurate.weather.ui.daily;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.databinding.DailyDetailBinding;
import com.quaronia.accurate.weather.display.WeatherIconMapper;
import com.quaronia.accurate.weather.settings.SettingsStore;
import com.quaronia.accurate.weather.ui.common.BaseFragment;
import com.quaronia.accurate.weather.widget.SunMoonRiseSetView2;
import com.wm.weather.accuapi.WindBean;
import com.wm.weather.accuapi.forecast.DailyForecastBean;

import java.util.Locale;
import java.util.TimeZone;

/**
 * One day in detail: the moon phase, the sun's course, the temperatures, day and night with what
 * they feel like and their wind, and the UV reading of the day's air and pollen.
 */
public class DailyDetailFragment extends BaseFragment {

    /**
     * Index into the forecast's dailyForecasts, set by newInstance and read in onActivityCreated.
     */
    private static final String ARG_POSITION = "position";

    /**
     * The name of the UV reading among the day's air and pollen.
     */
    private static final String UV_INDEX = "UVIndex";

    /**
     * Set in onCreateView; bindDay expects it to be in place.
     */
    private DailyDetailBinding binding;

    public static DailyDetailFragment newInstance(int position) {
        DailyDetailFragment fragment = new DailyDetailFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DailyDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fetched without a factory, so this relies on DailyDetailActivity having already created
        // the activity-scoped instance with its injected factory.
        DailyDetailViewModel viewModel = ViewModelProviders.of(getActivity()).get(DailyDetailViewModel.class);
        // The position must lie within the day list or get throws; the pager only creates
        // positions below the list's size.
        bindDay(viewModel.getForecast().dailyForecasts.get(getArguments().getInt(ARG_POSITION)), viewModel.getTimeZone());
    }

    private void bindDay(DailyForecastBean day, TimeZone timeZone) {
        Context context = getContext();
        DailyForecastBean.RiseSetBean moon = day.getMoon();
        // A day without moon data leaves the moon image and text as inflated.
        if (moon != null) {
            binding.moonPhaseImage.setImageResource(WeatherIconMapper.getMoonPhaseIconRes(context, moon.getMoonPhase()));
            binding.moonPhaseDesc.setText(WeatherIconMapper.getMoonPhaseDescription(context, moon.getMoonPhase()));
        }
        DailyForecastBean.RiseSetBean sun = day.getSun();
        if (sun != null) {
            // Rise and set are drawn in the place's time zone, not the device's.
            binding.sunView.setRiseSet(SunMoonRiseSetView2.TYPE_SUN, sun.getEpochRiseMillies(), sun.getEpochSetMillies(), timeZone);
            binding.sunView.startAnimation();
        }
        // Unit setting 0 shows Celsius; anything else shows Fahrenheit.
        boolean celsius = SettingsStore.getTemperatureUnit(context) == 0;
        binding.maxTemp.setText(String.format(Locale.getDefault(), "↑%d°", celsius ? day.getTempMaxC() : day.getTempMaxF()));
        binding.minTemp.setText(String.format(Locale.getDefault(), "↓%d°", celsius ? day.getTempMinC() : day.getTempMinF()));
        // The day feels like its real-feel high, the night like its low.
        binding.feelLikeDay.setText(getString(R.string.feels_like, celsius ? day.getRealFeelMaxC() : day.getRealFeelMaxF()));
        binding.feelLikeNight.setText(getString(R.string.feels_like, celsius ? day.getRealFeelMinC() : day.getRealFeelMinF()));
        // Read once and used for both the day and the night wind.
        int windUnit = SettingsStore.getWindUnit(context);
        binding.windDay.setText(windText(context, day.getDayWind(), windUnit));
        binding.windNight.setText(windText(context, day.getNightWind(), windUnit));

        // The day and night texts come from different kinds of field: the day's description
        // against the night's short phrase.
        binding.dayDesc.setText(day.getDayDesc());
        binding.dayWeatherImage.setImageResource(WeatherIconMapper.getIconResForStyle(day.getDayIcon(), true));
        binding.nightDesc.setText(day.getNightShortPhrase());
        binding.nightWeatherImage.setImageResource(WeatherIconMapper.getIconResForStyle(day.getNightIcon(), false));
        // The forecast has one chance of precipitation for the whole day.
        String precipitation = day.getPrecipitationProbability() + "%";
        binding.rainDay.setText(precipitation);
        binding.rainNight.setText(precipitation);

        // The last reading named UVIndex wins, because the loop does not stop at a match. A null
        // list or no match leaves uv null.
        DailyForecastBean.AirAndPollenBean uv = null;
        if (day.getAirAndPollen() != null) {
            for (DailyForecastBean.AirAndPollenBean reading : day.getAirAndPollen()) {
                // Calling equals on the constant also copes with a reading whose name is null.
                if (UV_INDEX.equals(reading.getName())) uv = reading;
            }
        }
        if (uv != null) {
            // E.g. a value of 7 shows "7", then a space, then the reading's category.
            binding.uvValue.setText(String.format(Locale.getDefault(), "%d %s", uv.getValue(), uv.getCategory()));
        } else {
            // Both the title and the value are hidden so no empty UV row remains.
            binding.uvTitle.setVisibility(View.GONE);
            binding.uvValue.setVisibility(View.GONE);
        }
    }

    /**
     * The direction and the speed in the chosen unit, e.g. "SW 19 km/h"; empty without wind.
     */
    private static String windText(Context context, WindBean wind, int unit) {
        return wind == null ? "" : wind.getDirection() + " " + WeatherIconMapper.getWindSpeedText(context, wind, unit);
    }
}
