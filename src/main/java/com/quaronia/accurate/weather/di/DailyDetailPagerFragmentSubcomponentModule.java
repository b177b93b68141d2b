/*
 * Registers an injector for DailyDetailPagerFragment by hand: the builder of its subcomponent is
 * bound into the support-fragment injector map under the fragment's class, so when the fragment
 * injects itself, the builder is looked up, seeded with the instance and built.
 */
package com.quaronia.accurate.weather.di;

import android.support.v4.app.Fragment;

import com.quaronia.accurate.weather.ui.daily.DailyDetailPagerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here is what makes its Builder injectable for the binding below.
 */
@Module(subcomponents = DailyDetailPagerFragmentSubcomponentModule.DailyDetailPagerFragmentSubcomponent.class)
public abstract class DailyDetailPagerFragmentSubcomponentModule {


    /**
     * No modules are listed, so the fragment gets only its parent's bindings plus itself.
     */
    @Subcomponent
    public interface DailyDetailPagerFragmentSubcomponent extends AndroidInjector<DailyDetailPagerFragment> {
        @Subcomponent.Builder
        public abstract class Builder extends
                AndroidInjector.Builder<DailyDetailPagerFragment> {
        }
    }

    private DailyDetailPagerFragmentSubcomponentModule() {
    }

    /**
     * Lookup uses the exact runtime class, so a subclass finds no factory here.
     */
    @Binds
    @IntoMap
    @FragmentKey(DailyDetailPagerFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(
            DailyDetailPagerFragmentSubcomponent.Builder builder);
}
