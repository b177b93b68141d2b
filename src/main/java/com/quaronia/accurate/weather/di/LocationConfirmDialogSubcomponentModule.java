/*
 * Declares an injector for LocationConfirmDialog, a support-library Fragment type here, and adds
 * its builder to the support-fragment injector map under its class.
 */
package com.quaronia.accurate.weather.di;

import android.support.v4.app.Fragment;

import com.quaronia.accurate.weather.ui.main.LocationConfirmDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LocationConfirmDialogSubcomponentModule.LocationConfirmDialogSubcomponent.class)
public abstract class LocationConfirmDialogSubcomponentModule {


    @Subcomponent
    public interface LocationConfirmDialogSubcomponent extends AndroidInjector<LocationConfirmDialog> {
        @Subcomponent.Builder
        public abstract class Builder extends
                AndroidInjector.Builder<LocationConfirmDialog> {
        }
    }

    private LocationConfirmDialogSubcomponentModule() {
    }

    /**
     * Because the entry is keyed with the support FragmentKey, the dialog must be injected through
     * the support-fragment dispatching injector for the entry to be found.
     */
    @Binds
    @IntoMap
    @FragmentKey(LocationConfirmDialog.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(
            LocationConfirmDialogSubcomponent.Builder builder);
}
