/*
 * Registers an injector for ThemeStyleActivity that installs StyleFragmentModule, so the four
 * fragment injectors that module declares become children of this activity's.
 */
package com.quaronia.accurate.weather.di;

import android.app.Activity;

import com.quaronia.accurate.weather.ui.style.ThemeStyleActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ThemeStyleActivitySubcomponentModule.ThemeStyleActivitySubcomponent.class)
public abstract class ThemeStyleActivitySubcomponentModule {

    /**
     * Fragments hosted here can resolve the ThemeStyleActivity instance, since the builder seeds
     * it into this subcomponent.
     */
    @Subcomponent(modules = StyleFragmentModule.class)
    public interface ThemeStyleActivitySubcomponent extends AndroidInjector<ThemeStyleActivity> {
        @Subcomponent.Builder
        public abstract class
        Builder extends AndroidInjector.Builder<ThemeStyleActivity> {
        }
    }

    private ThemeStyleActivitySubcomponentModule() {
    }

    /**
     * An activity map entry keyed by the exact class.
     */
    @Binds
    @IntoMap
    @ActivityKey(ThemeStyleActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(
            ThemeStyleActivitySubcomponent.Builder builder);
}
