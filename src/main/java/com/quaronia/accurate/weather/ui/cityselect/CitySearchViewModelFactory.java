/*
 * Lets code outside this package build a CitySearchViewModel, whose constructor is
 * package-private. Each call makes a new instance and keeps no reference to it.
 */
package com.quaronia.accurate.weather.ui.cityselect;

import com.quaronia.accurate.weather.repository.LocationRepository;
import com.quaronia.accurate.weather.repository.WeatherRepository;
import com.quaronia.accurate.weather.settings.SettingsStore;

/**
 * Builds a new CitySearchViewModel from instances already in hand.
 */
public final class CitySearchViewModelFactory {

    public static CitySearchViewModel newInstance(SettingsStore settings, WeatherRepository weatherRepository,
                                                  LocationRepository locationRepository) {
        return new CitySearchViewModel(settings, weatherRepository, locationRepository);
    }
}
