/*
 * Declares an injector for EditLocationFragment with no extra modules, and registers its builder
 * in the support-fragment injector map keyed by that class.
 */
package com.quaronia.accurate.weather.di;

import android.support.v4.app.Fragment;

import com.quaronia.accurate.weather.ui.setting.EditLocationFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = EditLocationFragmentSubcomponentModule.EditLocationFragmentSubcomponent.class)
public abstract class EditLocationFragmentSubcomponentModule {


    @Subcomponent
    public interface EditLocationFragmentSubcomponent extends AndroidInjector<EditLocationFragment> {
        /**
         * The inherited create(fragment) seeds the fragment before building.
         */
        @Subcomponent.Builder
        public abstract class Builder extends
                AndroidInjector.Builder<EditLocationFragment> {
        }
    }

    private EditLocationFragmentSubcomponentModule() {
    }

    /**
     * The map key is the exact class given in FragmentKey, so a subclass of EditLocationFragment
     * does not match this entry.
     */
    @Binds
    @IntoMap
    @FragmentKey(EditLocationFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(
            EditLocationFragmentSubcomponent.Builder builder);
}
