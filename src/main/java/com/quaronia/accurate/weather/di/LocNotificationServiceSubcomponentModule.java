/*
 * Registers an injector for LocNotificationService in the service injector map, so the service can
 * request field injection from the dispatching injector by its class.
 */
package com.quaronia.accurate.weather.di;

import android.app.Service;

import com.quaronia.accurate.weather.service.LocNotificationService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ServiceKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LocNotificationServiceSubcomponentModule.LocNotificationServiceSubcomponent.class)
public abstract class LocNotificationServiceSubcomponentModule {

    @Subcomponent
    public interface LocNotificationServiceSubcomponent extends AndroidInjector<LocNotificationService> {
        /**
         * The inherited create(service) seeds the running service instance and builds the
         * subcomponent that injects it.
         */
        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<LocNotificationService> {}
    }

    private LocNotificationServiceSubcomponentModule() {}

    /**
     * This entry goes in the service map, apart from the activity and fragment maps.
     */
    @Binds
    @IntoMap
    @ServiceKey(LocNotificationService.class)
    abstract AndroidInjector.Factory<? extends Service> bindInjectorFactory(LocNotificationServiceSubcomponent.Builder builder);
}
