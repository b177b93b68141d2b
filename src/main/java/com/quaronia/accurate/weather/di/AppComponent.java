/*
 * Application-wide singleton Dagger graph built from the Android injection, app, activity-binding
 * and service modules.
 */
package com.quaronia.accurate.weather.di;

import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.service.brief.BriefingRequester;
import com.quaronia.accurate.weather.work.LocationPushWork;
import com.quaronia.accurate.weather.work.PeriodicTasksWork;
import com.quaronia.accurate.weather.work.RemoteUpdateWork;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;

import javax.inject.Singleton;

@Component(modules = {AndroidInjectionModule.class, AppModule.class, ActivityBindingModule.class, ServiceModule.class})
@Singleton
public interface AppComponent {

    @Component.Builder
    interface Builder {
        /**
         * Binds the given App into the graph so any binding can request it; build() throws if it
         * was not set.
         */
        @BindsInstance
        Builder application(App application);

        AppComponent build();
    }

    void inject(App app);

    // Members-injection methods for objects Dagger does not construct; each call fills that
    // object's injectable fields.
    void inject(PeriodicTasksWork work);

    void inject(LocationPushWork work);

    void inject(RemoteUpdateWork work);

    void inject(BriefingRequester requester);

}
