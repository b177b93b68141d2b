/*
 * Declares an injector for SettingFragment without extra modules, and registers its builder in the
 * support-fragment injector map under SettingFragment's class.
 */
package com.quaronia.accurate.weather.di;

import android.support.v4.app.Fragment;

import com.quaronia.accurate.weather.ui.setting.SettingFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SettingFragmentSubcomponentModule.SettingFragmentSubcomponent.class)
public abstract class SettingFragmentSubcomponentModule {


    @Subcomponent
    public interface SettingFragmentSubcomponent extends AndroidInjector<SettingFragment> {
        /**
         * create(fragment) seeds the fragment, then builds.
         */
        @Subcomponent.Builder
        public abstract class Builder extends
                AndroidInjector.Builder<SettingFragment> {
        }
    }

    private SettingFragmentSubcomponentModule() {
    }

    /**
     * The support FragmentKey puts the entry in the support-library map; the framework
     * android.app.Fragment map would not contain it.
     */
    @Binds
    @IntoMap
    @FragmentKey(SettingFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(
            SettingFragmentSubcomponent.Builder builder);
}
