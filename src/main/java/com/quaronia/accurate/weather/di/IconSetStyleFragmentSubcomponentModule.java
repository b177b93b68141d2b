/*
 * Declares an injector for IconSetStytleFragment and binds its builder into the support-fragment
 * injector map under that fragment's class.
 */
package com.quaronia.accurate.weather.di;

import android.support.v4.app.Fragment;

import com.quaronia.accurate.weather.ui.style.IconSetStytleFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = IconSetStyleFragmentSubcomponentModule.IconSetStyleFragmentSubcomponent.class)
public abstract class IconSetStyleFragmentSubcomponentModule {


    /**
     * No modules are listed, so apart from the seeded fragment this injector supplies only what
     * its parent component binds.
     */
    @Subcomponent
    public interface IconSetStyleFragmentSubcomponent extends AndroidInjector<IconSetStytleFragment> {
        @Subcomponent.Builder
        public abstract class Builder extends
                AndroidInjector.Builder<IconSetStytleFragment> {
        }
    }

    private IconSetStyleFragmentSubcomponentModule() {
    }

    /**
     * The wildcard Factory type lets builders for different fragment classes share one map value
     * type.
     */
    @Binds
    @IntoMap
    @FragmentKey(IconSetStytleFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(
            IconSetStyleFragmentSubcomponent.Builder builder);
}
