/*
 * Declares an injector for DrawerSettingFragment and puts its builder in the support-fragment map,
 * so that fragment can be injected by class lookup.
 */
package com.quaronia.accurate.weather.di;

import android.support.v4.app.Fragment;

import com.quaronia.accurate.weather.ui.setting.DrawerSettingFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DrawerSettingFragmentSubcomponentModule.DrawerSettingFragmentSubcomponent.class)
public abstract class DrawerSettingFragmentSubcomponentModule {


    @Subcomponent
    public interface DrawerSettingFragmentSubcomponent extends AndroidInjector<DrawerSettingFragment> {
        @Subcomponent.Builder
        public abstract class Builder extends
                AndroidInjector.Builder<DrawerSettingFragment> {
        }
    }

    /**
     * The module holds only abstract bindings, so it needs no instance.
     */
    private DrawerSettingFragmentSubcomponentModule() {
    }

    /**
     * The builder is bound as a factory: create(fragment) seeds the fragment instance and builds a
     * fresh subcomponent on each inject call.
     */
    @Binds
    @IntoMap
    @FragmentKey(DrawerSettingFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(
            DrawerSettingFragmentSubcomponent.Builder builder);
}
