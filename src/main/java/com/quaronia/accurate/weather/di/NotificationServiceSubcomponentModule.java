/*
 * Registers an injector for NotificationService in the service injector map, so that service can
 * have its fields filled by class lookup.
 */
package com.quaronia.accurate.weather.di;

import android.app.Service;

import com.quaronia.accurate.weather.service.NotificationService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ServiceKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = NotificationServiceSubcomponentModule.NotificationServiceSubcomponent.class)
public abstract class NotificationServiceSubcomponentModule {

    /**
     * With no modules, the only bindings besides the seeded service come from the enclosing
     * component.
     */
    @Subcomponent
    public interface NotificationServiceSubcomponent extends AndroidInjector<NotificationService> {
        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<NotificationService> {}
    }

    /**
     * Private, since nothing here needs an instance.
     */
    private NotificationServiceSubcomponentModule() {}

    @Binds
    @IntoMap
    @ServiceKey(NotificationService.class)
    abstract AndroidInjector.Factory<? extends Service> bindInjectorFactory(NotificationServiceSubcomponent.Builder builder);
}
