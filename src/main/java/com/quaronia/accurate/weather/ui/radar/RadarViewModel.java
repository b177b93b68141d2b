/*
 * Holds only the WeatherPrefs handed in by injection and exposes nothing; RadarViewModelFactory
 * builds it.
 */
package com.quaronia.accurate.weather.ui.radar;

import android.arch.lifecycle.ViewModel;

import com.quaronia.accurate.weather.prefs.WeatherPrefs;

import javax.inject.Inject;

/**
 * The radar's view model as the view-model component builds it, over the weather on show. The
 * radar screens take their place from their intent and ask nothing of it.
 */
public class RadarViewModel extends ViewModel {

    private final WeatherPrefs weatherPrefs;

    @Inject
    RadarViewModel(WeatherPrefs weatherPrefs) {
        this.weatherPrefs = weatherPrefs;
    }
}
