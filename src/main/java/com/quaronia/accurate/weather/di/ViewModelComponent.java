/*
 * Dagger subcomponent whose provision methods each return an injected view model for one screen.
 * Every dependency of those view models is resolved from the graph this subcomponent is installed
 * in.
 */
package com.quaronia.accurate.weather.di;

import com.quaronia.accurate.weather.ui.cityselect.CitySearchViewModel;
import com.quaronia.accurate.weather.ui.daily.DailyDetailViewModel;
import com.quaronia.accurate.weather.ui.daily.DailyForecastViewModel;
import com.quaronia.accurate.weather.ui.main.HomeViewModel;
import com.quaronia.accurate.weather.ui.main.WeatherViewModel;
import com.quaronia.accurate.weather.ui.radar.RadarViewModel;
import com.quaronia.accurate.weather.ui.setting.EditLocationViewModel;
import com.quaronia.accurate.weather.ui.setting.SettingViewModel;
import com.quaronia.accurate.weather.ui.style.StyleViewModel;

import dagger.Subcomponent;

@Subcomponent
public interface ViewModelComponent {

    @Subcomponent.Builder
    interface Builder {
        /**
         * The builder takes no arguments, so nothing can be bound per instance and every
         * dependency has to come from the parent component's modules.
         */
        ViewModelComponent build();
    }

    HomeViewModel homeViewModel();

    WeatherViewModel weatherViewModel();

    CitySearchViewModel citySearchViewModel();

    SettingViewModel settingViewModel();

    RadarViewModel radarViewModel();

    DailyForecastViewModel dailyForecastViewModel();

    EditLocationViewModel editLocationViewModel();

    DailyDetailViewModel dailyDetailViewModel();

    StyleViewModel styleViewModel();
}
