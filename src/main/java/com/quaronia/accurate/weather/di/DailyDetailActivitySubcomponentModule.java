/*
 * Registers an injector for DailyDetailActivity, built with DailyDetailInjector installed, in the
 * activity injector map keyed by that activity's class.
 */
package com.quaronia.accurate.weather.di;

import android.app.Activity;

import com.quaronia.accurate.weather.ui.daily.DailyDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DailyDetailActivitySubcomponentModule.DailyDetailActivitySubcomponent.class)
public abstract class DailyDetailActivitySubcomponentModule {

    @Subcomponent(modules = DailyDetailInjector.class)
    public interface DailyDetailActivitySubcomponent extends AndroidInjector<DailyDetailActivity> {
        /**
         * Inheriting AndroidInjector.Builder supplies create(instance), which seeds the activity
         * and then builds, making the activity itself bindable inside this injector.
         */
        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<DailyDetailActivity> {
        }
    }

    /**
     * No instance is needed, since the only binding is abstract.
     */
    private DailyDetailActivitySubcomponentModule() {
    }

    @Binds
    @IntoMap
    @ActivityKey(DailyDetailActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(
            DailyDetailActivitySubcomponent.Builder builder);
}
