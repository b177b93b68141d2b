/*
 * Declares an injector for RadarDarkSkyFragment and adds its builder to the support-fragment
 * injector map under that fragment's class.
 */
package com.quaronia.accurate.weather.di;

import android.support.v4.app.Fragment;

import com.quaronia.accurate.weather.ui.radar.RadarDarkSkyFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = RadarDarkSkyFragmentSubcomponentModule.RadarDarkSkyFragmentSubcomponent.class)
public abstract class RadarDarkSkyFragmentSubcomponentModule {


    /**
     * It lists no modules, so the fragment sees only its parent component's bindings plus its own
     * seeded instance.
     */
    @Subcomponent
    public interface RadarDarkSkyFragmentSubcomponent extends AndroidInjector<RadarDarkSkyFragment> {
        @Subcomponent.Builder
        public abstract class Builder extends
                AndroidInjector.Builder<RadarDarkSkyFragment> {
        }
    }

    /**
     * The bindings are all abstract, so the module needs no instance.
     */
    private RadarDarkSkyFragmentSubcomponentModule() {
    }

    @Binds
    @IntoMap
    @FragmentKey(RadarDarkSkyFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(
            RadarDarkSkyFragmentSubcomponent.Builder builder);
}
