/*
 * Declares an injector for DailyForecastFragment with no modules, and binds its builder into the
 * support-fragment injector map under that fragment's class.
 */
package com.quaronia.accurate.weather.di;

import android.support.v4.app.Fragment;

import com.quaronia.accurate.weather.ui.daily.DailyForecastFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DailyForecastFragmentSubcomponentModule.DailyForecastFragmentSubcomponent.class)
public abstract class DailyForecastFragmentSubcomponentModule {


    /**
     * With no modules, the fragment receives only the seeded fragment itself and whatever the
     * component this subcomponent is attached to binds.
     */
    @Subcomponent
    public interface DailyForecastFragmentSubcomponent extends AndroidInjector<DailyForecastFragment> {
        @Subcomponent.Builder
        public abstract class Builder extends
                AndroidInjector.Builder<DailyForecastFragment> {
        }
    }

    /**
     * Kept private because the lone binding is abstract.
     */
    private DailyForecastFragmentSubcomponentModule() {
    }

    @Binds
    @IntoMap
    @FragmentKey(DailyForecastFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(
            DailyForecastFragmentSubcomponent.Builder builder);
}
