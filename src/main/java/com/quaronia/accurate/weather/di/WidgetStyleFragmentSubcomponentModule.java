/*
 * Declares an injector for WidgetStyleFragment and registers its builder in the support-fragment
 * injector map, so that fragment can be injected by class lookup.
 */
package com.quaronia.accurate.weather.di;

import android.support.v4.app.Fragment;

import com.quaronia.accurate.weather.ui.style.WidgetStyleFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = WidgetStyleFragmentSubcomponentModule.WidgetStyleFragmentSubcomponent.class)
public abstract class WidgetStyleFragmentSubcomponentModule {


    @Subcomponent
    public interface WidgetStyleFragmentSubcomponent extends AndroidInjector<WidgetStyleFragment> {
        /**
         * The inherited create(fragment) seeds the fragment and builds a fresh subcomponent.
         */
        @Subcomponent.Builder
        public abstract class Builder extends
                AndroidInjector.Builder<WidgetStyleFragment> {
        }
    }

    private WidgetStyleFragmentSubcomponentModule() {
    }

    /**
     * With the support FragmentKey, this entry is found only through the support-library fragment
     * dispatcher.
     */
    @Binds
    @IntoMap
    @FragmentKey(WidgetStyleFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(
            WidgetStyleFragmentSubcomponent.Builder builder);
}
