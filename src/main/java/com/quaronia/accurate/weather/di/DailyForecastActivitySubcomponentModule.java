/*
 * Registers an injector for DailyForecastActivity that installs DailyForecastFragmentModule, so
 * the forecast fragment's injector is created as its child.
 */
package com.quaronia.accurate.weather.di;

import android.app.Activity;

import com.quaronia.accurate.weather.ui.daily.DailyForecastActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DailyForecastActivitySubcomponentModule.DailyForecastActivitySubcomponent.class)
public abstract class DailyForecastActivitySubcomponentModule {

    @Subcomponent(modules = DailyForecastFragmentModule.class)
    public interface DailyForecastActivitySubcomponent extends AndroidInjector<DailyForecastActivity> {
        @Subcomponent.Builder
        public abstract class
        Builder extends AndroidInjector.Builder<DailyForecastActivity> {
        }
    }

    private DailyForecastActivitySubcomponentModule() {
    }

    /**
     * When the dispatching injector receives a DailyForecastActivity, it finds this builder by
     * class and uses it as the factory; an activity class missing from the map makes that lookup
     * throw instead.
     */
    @Binds
    @IntoMap
    @ActivityKey(DailyForecastActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(
            DailyForecastActivitySubcomponent.Builder builder);
}
