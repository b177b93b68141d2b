/*
 * Registers WeatherRadarActivity with Dagger Android. The subcomponent's Builder is bound into the
 * map of activity injector factories under the WeatherRadarActivity key. Injecting the activity
 * builds a WeatherRadarActivitySubcomponent.
 */
package com.quaronia.accurate.weather.di;

import android.app.Activity;

import com.quaronia.accurate.weather.ui.radar.WeatherRadarActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = RadarActivityModule.WeatherRadarActivitySubcomponent.class)
public abstract class RadarActivityModule {
    private RadarActivityModule() {
    }

    @Binds
    @IntoMap
    @ActivityKey(WeatherRadarActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(WeatherRadarActivitySubcomponent.Builder builder);

    /**
     * Listing RadarFragmentModule here installs its bindings inside each radar activity's
     * subcomponent rather than in the parent component.
     */
    @Subcomponent(modules = RadarFragmentModule.class)
    public interface WeatherRadarActivitySubcomponent extends AndroidInjector<WeatherRadarActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<WeatherRadarActivity> {

        }
    }
}
