/*
 * Registers an injector for EditLocationActivity whose scope contains EditLocationFragmentModule,
 * making the edit-location fragment's injector a child of the activity's.
 */
package com.quaronia.accurate.weather.di;

import android.app.Activity;

import com.quaronia.accurate.weather.ui.setting.EditLocationActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = EditLocationActivitySubcomponentModule.EditLocationActivitySubcomponent.class)
public abstract class EditLocationActivitySubcomponentModule {

    /**
     * Child injectors declared by EditLocationFragmentModule can resolve anything bound here,
     * including the EditLocationActivity instance seeded by the builder.
     */
    @Subcomponent(modules = EditLocationFragmentModule.class)
    public interface EditLocationActivitySubcomponent extends AndroidInjector<EditLocationActivity> {
        @Subcomponent.Builder
        public abstract class
        Builder extends AndroidInjector.Builder<EditLocationActivity> {
        }
    }

    /**
     * Dagger needs no instance of this module, whose one binding is abstract.
     */
    private EditLocationActivitySubcomponentModule() {
    }

    @Binds
    @IntoMap
    @ActivityKey(EditLocationActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(
            EditLocationActivitySubcomponent.Builder builder);
}
