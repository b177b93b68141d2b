/*
 * Registers AlertFragment with Dagger Android. The subcomponent's Builder is bound into the map of
 * fragment injector factories under the AlertFragment key. Injecting an AlertFragment therefore
 * looks up that Builder and builds an AlertFragmentSubcomponent for the fragment.
 */
package com.quaronia.accurate.weather.di;

import android.support.v4.app.Fragment;

import com.quaronia.accurate.weather.ui.alert.AlertFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AlertFragmentModule.AlertFragmentSubcomponent.class)
public abstract class AlertFragmentModule {
    private AlertFragmentModule() {
    }

    @Binds
    @IntoMap
    @FragmentKey(AlertFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(AlertFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface AlertFragmentSubcomponent extends AndroidInjector<AlertFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AlertFragment> {

        }
    }
}
