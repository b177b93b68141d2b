/*
 * Registers an injector for SettingActivity that installs SettingFragmentModule, so the setting
 * fragment's injector is nested under the activity's.
 */
package com.quaronia.accurate.weather.di;

import android.app.Activity;

import com.quaronia.accurate.weather.ui.setting.SettingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SettingActivitySubcomponentModule.SettingActivitySubcomponent.class)
public abstract class SettingActivitySubcomponentModule {

    @Subcomponent(modules = SettingFragmentModule.class)
    public interface SettingActivitySubcomponent extends AndroidInjector<SettingActivity> {
        @Subcomponent.Builder
        public abstract class
        Builder extends AndroidInjector.Builder<SettingActivity> {
        }
    }

    /**
     * Nothing needs an instance of this module.
     */
    private SettingActivitySubcomponentModule() {
    }

    /**
     * Dispatch finds this entry by SettingActivity.class; an activity class missing from the map
     * makes injection throw rather than skip silently.
     */
    @Binds
    @IntoMap
    @ActivityKey(SettingActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(
            SettingActivitySubcomponent.Builder builder);
}
