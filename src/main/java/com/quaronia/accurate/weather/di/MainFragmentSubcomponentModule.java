/*
 * Declares an injector for MainFragment with no modules, and registers its builder in the
 * support-fragment injector map keyed by MainFragment's class.
 */
package com.quaronia.accurate.weather.di;

import android.support.v4.app.Fragment;

import com.quaronia.accurate.weather.ui.main.MainFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainFragmentSubcomponentModule.MainFragmentSubcomponent.class)
public abstract class MainFragmentSubcomponentModule {


    @Subcomponent
    public interface MainFragmentSubcomponent extends AndroidInjector<MainFragment> {
        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<MainFragment> {
        }
    }

    private MainFragmentSubcomponentModule() {
    }

    /**
     * The dispatching injector looks up this entry by the fragment's runtime class and calls
     * create, which seeds the fragment and builds the subcomponent.
     */
    @Binds
    @IntoMap
    @FragmentKey(MainFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(
            MainFragmentSubcomponent.Builder builder);
}
