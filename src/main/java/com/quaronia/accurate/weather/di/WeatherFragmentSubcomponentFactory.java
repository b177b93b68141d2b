/*
 * Declares an injector for WeatherFragment and binds its builder into the support-fragment
 * injector map under WeatherFragment's class, like the other fragment modules.
 */
package com.quaronia.accurate.weather.di;

import android.support.v4.app.Fragment;

import com.quaronia.accurate.weather.ui.main.WeatherFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = WeatherFragmentSubcomponentFactory.WeatherFragmentSubcomponent.class)
public abstract class WeatherFragmentSubcomponentFactory {


    /**
     * No modules are listed, so only the parent component's bindings and the seeded fragment are
     * available.
     */
    @Subcomponent
    public interface WeatherFragmentSubcomponent extends AndroidInjector<WeatherFragment> {
        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<WeatherFragment> {
        }
    }

    /**
     * The binding is abstract, so no instance is needed.
     */
    private WeatherFragmentSubcomponentFactory() {
    }

    @Binds
    @IntoMap
    @FragmentKey(WeatherFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(
            WeatherFragmentSubcomponent.Builder builder);
}
