/*
 * Declares an injector for NotificationStytleFragment and binds its builder into the
 * support-fragment injector map under that class, enabling the fragment's field injection.
 */
package com.quaronia.accurate.weather.di;

import android.support.v4.app.Fragment;

import com.quaronia.accurate.weather.ui.style.NotificationStytleFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = NotificationStyleFragmentSubcomponentModule.NotificationStyleFragmentSubcomponent.class)
public abstract class NotificationStyleFragmentSubcomponentModule {


    @Subcomponent
    public interface NotificationStyleFragmentSubcomponent extends AndroidInjector<NotificationStytleFragment> {
        /**
         * Extending AndroidInjector.Builder gives create(fragment), which seeds the fragment
         * instance and then calls build.
         */
        @Subcomponent.Builder
        public abstract class Builder extends
                AndroidInjector.Builder<NotificationStytleFragment> {
        }
    }

    private NotificationStyleFragmentSubcomponentModule() {
    }

    /**
     * The map key is the exact class, so subclasses of NotificationStytleFragment are not matched.
     */
    @Binds
    @IntoMap
    @FragmentKey(NotificationStytleFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(
            NotificationStyleFragmentSubcomponent.Builder builder);
}
