/*
 * Registers DailyDetailFragment with Dagger Android. It binds a subcomponent Builder into the map
 * of fragment injector factories under the DailyDetailFragment key. Injecting that fragment then
 * builds a DailyDetailFragmentSubcomponent from the Builder.
 */
package com.quaronia.accurate.weather.di;

import android.support.v4.app.Fragment;

import com.quaronia.accurate.weather.ui.daily.DailyDetailFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DailyDetailFragmentModule.DailyDetailFragmentSubcomponent.class)
public abstract class DailyDetailFragmentModule {
    private DailyDetailFragmentModule() {
    }

    /**
     * Keyed by DailyDetailFragment.class, this entry is the one Dagger Android finds when
     * injecting a DailyDetailFragment.
     */
    @Binds
    @IntoMap
    @FragmentKey(DailyDetailFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(DailyDetailFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface DailyDetailFragmentSubcomponent extends AndroidInjector<DailyDetailFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DailyDetailFragment> {

        }
    }
}
