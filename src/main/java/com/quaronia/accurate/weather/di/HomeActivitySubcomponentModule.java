/*
 * Registers an injector for HomeActivity that installs MainFragmentModule, so each fragment that
 * module declares gets an injector nested under the home activity's.
 */
package com.quaronia.accurate.weather.di;

import android.app.Activity;

import com.quaronia.accurate.weather.ui.main.HomeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = HomeActivitySubcomponentModule.HomeActivitySubcomponent.class)
public abstract class HomeActivitySubcomponentModule {

    @Subcomponent(modules = MainFragmentModule.class)
    public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {
        @Subcomponent.Builder
        public abstract class
        Builder extends AndroidInjector.Builder<HomeActivity> {
        }
    }

    private HomeActivitySubcomponentModule() {
    }

    /**
     * Keyed by HomeActivity.class in the activity map; the dispatching injector creates a new
     * subcomponent from this builder on each inject call.
     */
    @Binds
    @IntoMap
    @ActivityKey(HomeActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(
            HomeActivitySubcomponent.Builder builder);
}
