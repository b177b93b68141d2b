/*
 * Supplies Dagger with a SettingsStore from AppModule.provideSettings, with no other dependency.
 * get() passes through provideInstance to proxySettings, which calls the module and rejects a null
 * result.
 */
package com.quaronia.accurate.weather.di;

import com.quaronia.accurate.weather.settings.SettingsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsFactory implements Factory<SettingsStore> {
    private final AppModule module;

    public SettingsFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public SettingsStore get() {
        return provideInstance(module);
    }

    public static SettingsStore provideInstance(AppModule module) {
        return proxySettings(module);
    }

    public static SettingsFactory create(AppModule module) {
        return new SettingsFactory(module);
    }

    public static SettingsStore proxySettings(AppModule instance) {
        // A null SettingsStore from the module throws a NullPointerException with this message
        // instead of being returned.
        return Preconditions.checkNotNull(
                instance.provideSettings(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
