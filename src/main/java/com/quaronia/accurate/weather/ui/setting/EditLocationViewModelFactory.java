/*
 * Builds an EditLocationViewModel by passing the six given objects straight to its constructor in
 * the same order, with no lookup, caching or checks, so each call returns a fresh instance. A
 * caller, such as a ViewModelProvider.Factory, must already hold all six when it asks for one.
 */
package com.quaronia.accurate.weather.ui.setting;

import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.prefs.WeatherPrefs;
import com.quaronia.accurate.weather.repository.LocationRepository;
import com.quaronia.accurate.weather.repository.WeatherRepository;
import com.quaronia.accurate.weather.settings.SettingsStore;
import com.quaronia.accurate.weather.work.WorkScheduler;

/**
 * Builds a new EditLocationViewModel from instances already in hand.
 */
public final class EditLocationViewModelFactory {

    public static EditLocationViewModel newInstance(App app, SettingsStore settings, WeatherPrefs weatherPrefs,
                                                    WeatherRepository weatherRepository,
                                                    LocationRepository locationRepository,
                                                    WorkScheduler workScheduler) {
        return new EditLocationViewModel(app, settings, weatherPrefs, weatherRepository, locationRepository,
                workScheduler);
    }
}
