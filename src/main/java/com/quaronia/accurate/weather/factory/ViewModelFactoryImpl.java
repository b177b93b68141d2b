/*
 * The constructor builds a table from each view model class to a method reference on the injected
 * component, and create() looks up the requested class and calls that reference. A new screen's
 * view model needs both an accessor on the component and an entry here; otherwise create() throws.
 * Keys are matched by exact class, so a subclass of a registered view model is not found.
 */
package com.quaronia.accurate.weather.factory;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import com.quaronia.accurate.weather.di.ViewModelComponent;
import com.quaronia.accurate.weather.ui.cityselect.CitySearchViewModel;
import com.quaronia.accurate.weather.ui.daily.DailyDetailViewModel;
import com.quaronia.accurate.weather.ui.daily.DailyForecastViewModel;
import com.quaronia.accurate.weather.ui.main.HomeViewModel;
import com.quaronia.accurate.weather.ui.main.WeatherViewModel;
import com.quaronia.accurate.weather.ui.radar.RadarViewModel;
import com.quaronia.accurate.weather.ui.setting.EditLocationViewModel;
import com.quaronia.accurate.weather.ui.setting.SettingViewModel;
import com.quaronia.accurate.weather.ui.style.StyleViewModel;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * Creates each screen's view model through the matching accessor of one ViewModelComponent.
 */
public class ViewModelFactoryImpl implements ViewModelProvider.Factory {
    /**
     * Provider serves as a function type here: each get() calls the component accessor, so whether
     * a new instance comes back each time depends on that accessor.
     */
    private final Map<Class<?>, Provider<? extends ViewModel>> creators = new HashMap<>();

    public ViewModelFactoryImpl(ViewModelComponent component) {
        // The method references capture component now but call it only when create() runs.
        creators.put(HomeViewModel.class, component::homeViewModel);
        creators.put(WeatherViewModel.class, component::weatherViewModel);
        creators.put(CitySearchViewModel.class, component::citySearchViewModel);
        creators.put(SettingViewModel.class, component::settingViewModel);
        creators.put(RadarViewModel.class, component::radarViewModel);
        creators.put(DailyForecastViewModel.class, component::dailyForecastViewModel);
        creators.put(EditLocationViewModel.class, component::editLocationViewModel);
        creators.put(DailyDetailViewModel.class, component::dailyDetailViewModel);
        creators.put(StyleViewModel.class, component::styleViewModel);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Exact-class lookup: asking for HomeViewModel.class returns the result of
        // component.homeViewModel().
        Provider<? extends ViewModel> creator = creators.get(modelClass);
        if (creator == null) {
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }
        // The cast relies on each key being paired with the accessor for the same class; a wrong
        // pairing would fail with ClassCastException in the caller.
        return (T) creator.get();
    }
}
