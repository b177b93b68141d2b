/*
 * Registers an injector for CitySearchActivity whose scope includes CitySearchFragmentModule, so
 * the city search fragment's injector is a child of this one.
 */
package com.quaronia.accurate.weather.di;

import android.app.Activity;

import com.quaronia.accurate.weather.ui.cityselect.CitySearchActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CitySearchActivitySubcomponentModule.CitySearchActivitySubcomponent.class)
public abstract class CitySearchActivitySubcomponentModule {

    @Subcomponent(modules = CitySearchFragmentModule.class)
    public interface CitySearchActivitySubcomponent extends AndroidInjector<CitySearchActivity> {
        @Subcomponent.Builder
        public abstract class
        Builder extends AndroidInjector.Builder<CitySearchActivity> {
        }
    }

    /**
     * Dagger needs no instance of a module whose only binding is abstract, so the constructor is
     * private.
     */
    private CitySearchActivitySubcomponentModule() {
    }

    /**
     * Maps CitySearchActivity.class to the builder, which the dispatching injector then uses as
     * the factory for that activity.
     */
    @Binds
    @IntoMap
    @ActivityKey(CitySearchActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(
            CitySearchActivitySubcomponent.Builder builder);
}
