/*
 * Declares an injector for CitySearchFragment with no modules of its own, and adds its builder to
 * the support-fragment injector map under the fragment's class.
 */
package com.quaronia.accurate.weather.di;

import android.support.v4.app.Fragment;

import com.quaronia.accurate.weather.ui.cityselect.CitySearchFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CitySearchFragmentSubcomponentModule.CitySearchFragmentSubcomponent.class)
public abstract class CitySearchFragmentSubcomponentModule {


    @Subcomponent
    public interface CitySearchFragmentSubcomponent extends AndroidInjector<CitySearchFragment> {
        @Subcomponent.Builder
        public abstract class Builder extends
                AndroidInjector.Builder<CitySearchFragment> {
        }
    }

    private CitySearchFragmentSubcomponentModule() {
    }

    /**
     * FragmentKey and the support Fragment type place this entry in the support-library map, so
     * injecting through the framework Fragment map would not find it.
     */
    @Binds
    @IntoMap
    @FragmentKey(CitySearchFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(
            CitySearchFragmentSubcomponent.Builder builder);
}
