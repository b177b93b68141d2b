/*
 * Declares an injector for SplashFragment and binds its builder into the support-fragment injector
 * map under that fragment's class.
 */
package com.quaronia.accurate.weather.di;

import android.support.v4.app.Fragment;

import com.quaronia.accurate.weather.ui.main.SplashFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SplashFragmentSubcomponentModule.SplashFragmentSubcomponent.class)
public abstract class SplashFragmentSubcomponentModule {


    /**
     * Without modules, the fragment receives its parent component's bindings and its own seeded
     * instance, nothing else.
     */
    @Subcomponent
    public interface SplashFragmentSubcomponent extends AndroidInjector<SplashFragment> {
        @Subcomponent.Builder
        public abstract class Builder extends
                AndroidInjector.Builder<SplashFragment> {
        }
    }

    private SplashFragmentSubcomponentModule() {
    }

    /**
     * Keyed by the exact class, not by supertype.
     */
    @Binds
    @IntoMap
    @FragmentKey(SplashFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(
            SplashFragmentSubcomponent.Builder builder);
}
