/*
 * Declares an injector for StyleFragment and registers its builder in the support-fragment
 * injector map keyed by StyleFragment's class.
 */
package com.quaronia.accurate.weather.di;

import android.support.v4.app.Fragment;

import com.quaronia.accurate.weather.ui.style.StyleFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = StyleFragmentSubcomponentModule.StyleFragmentSubcomponent.class)
public abstract class StyleFragmentSubcomponentModule {


    @Subcomponent
    public interface StyleFragmentSubcomponent extends AndroidInjector<StyleFragment> {
        @Subcomponent.Builder
        public abstract class Builder extends
                AndroidInjector.Builder<StyleFragment> {
        }
    }

    /**
     * No instance is required.
     */
    private StyleFragmentSubcomponentModule() {
    }

    /**
     * The dispatching injector calls create on this builder for each StyleFragment it injects,
     * seeding the fragment first.
     */
    @Binds
    @IntoMap
    @FragmentKey(StyleFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(
            StyleFragmentSubcomponent.Builder builder);
}
