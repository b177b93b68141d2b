/*
 * Snapshot of current conditions copied field by field from a CurrentConditionModel when
 * constructed and exposed only through getters. Because the values are copied once, later changes
 * to the source model's fields are not reflected here.
 */
package com.quaronia.accurate.weather.model;

import com.wm.weather.accuapi.current.CurrentConditionModel;

public class CurrentWeather {

    private String locationKey;

    private float tempCelsius;

    private float tempFahrenheit;

    private String iconId;

    private String weatherDesc;

    /**
     * model must not be null; Celsius and Fahrenheit are both stored as given, with no conversion
     * between them.
     */
    public CurrentWeather(CurrentConditionModel model) {
        this.locationKey = model.getLocationKey();
        this.tempCelsius = model.getTempC();
        this.tempFahrenheit = model.getTempF();
        this.iconId = model.getIconId();
        this.weatherDesc = model.getWeatherDesc();

    }

    public String getLocationKey() {
        return locationKey;
    }

    public float getTempCelsius() {
        return tempCelsius;
    }

    public float getTempFahrenheit() {
        return tempFahrenheit;
    }

    public String getIconId() {
        return iconId;
    }

    public String getWeatherDesc() {
        return weatherDesc;
    }
}
