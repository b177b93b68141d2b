/*
 * Registers an injector for DailyWeatherService in the service injector map, so the service can
 * ask the dispatching injector to fill its fields.
 */
package com.quaronia.accurate.weather.di;

import android.app.Service;

import com.quaronia.accurate.weather.service.brief.DailyWeatherService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ServiceKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DailyWeatherServiceSubcomponentModule.DailyWeatherServiceSubcomponent.class)
public abstract class DailyWeatherServiceSubcomponentModule {

    @Subcomponent
    public interface DailyWeatherServiceSubcomponent extends AndroidInjector<DailyWeatherService> {
        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<DailyWeatherService> {}
    }

    private DailyWeatherServiceSubcomponentModule() {}

    /**
     * ServiceKey places this entry under Service, separate from the activity and fragment maps,
     * and the key must be the service's exact class.
     */
    @Binds
    @IntoMap
    @ServiceKey(DailyWeatherService.class)
    abstract AndroidInjector.Factory<? extends Service> bindInjectorFactory(DailyWeatherServiceSubcomponent.Builder builder);
}
