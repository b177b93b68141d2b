/*
 * Declares an injector for AlertActivity with AlertFragmentInjector installed inside it, and
 * registers that injector's builder in the activity injector map under AlertActivity's class.
 */
package com.quaronia.accurate.weather.di;

import android.app.Activity;

import com.quaronia.accurate.weather.ui.alert.AlertActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AlertActivitySubcomponentModule.AlertActivitySubcomponent.class)
public abstract class AlertActivitySubcomponentModule {

    @Subcomponent(modules = AlertFragmentInjector.class)
    public interface AlertActivitySubcomponent extends AndroidInjector<AlertActivity> {
        @Subcomponent.Builder
        public abstract class
        Builder extends AndroidInjector.Builder<AlertActivity> {
        }
    }

    private AlertActivitySubcomponentModule() {
    }

    /**
     * The dispatching injector calls create on this builder, which seeds the activity instance and
     * then builds the subcomponent, so the activity itself is bindable in this scope.
     */
    @Binds
    @IntoMap
    @ActivityKey(AlertActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(
            AlertActivitySubcomponent.Builder builder);
}
