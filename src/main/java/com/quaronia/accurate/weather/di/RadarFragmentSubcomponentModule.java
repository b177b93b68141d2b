/*
 * Declares an injector for RadarFragment and places its builder in the support-fragment injector
 * map keyed by RadarFragment's class.
 */
package com.quaronia.accurate.weather.di;

import android.support.v4.app.Fragment;

import com.quaronia.accurate.weather.ui.radar.RadarFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = RadarFragmentSubcomponentModule.RadarFragmentSubcomponent.class)
public abstract class RadarFragmentSubcomponentModule {


    @Subcomponent
    public interface RadarFragmentSubcomponent extends AndroidInjector<RadarFragment> {
        @Subcomponent.Builder
        public abstract class Builder extends
                AndroidInjector.Builder<RadarFragment> {
        }
    }

    /**
     * No instance is needed, since the binding is abstract.
     */
    private RadarFragmentSubcomponentModule() {
    }

    /**
     * Each inject call asks the bound provider for a builder and calls create, so each call builds
     * a fresh subcomponent.
     */
    @Binds
    @IntoMap
    @FragmentKey(RadarFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(
            RadarFragmentSubcomponent.Builder builder);
}
