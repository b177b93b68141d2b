/*
 * Contributes child injectors for StyleFragment, IconSetStytleFragment, WidgetStyleFragment and
 * NotificationStytleFragment to whichever activity injector installs this module, as
 * ThemeStyleActivity's does, so those fragments share that activity's bindings.
 */
package com.quaronia.accurate.weather.di;

import com.quaronia.accurate.weather.ui.style.IconSetStytleFragment;
import com.quaronia.accurate.weather.ui.style.NotificationStytleFragment;
import com.quaronia.accurate.weather.ui.style.StyleFragment;
import com.quaronia.accurate.weather.ui.style.WidgetStyleFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class StyleFragmentModule {
    @ContributesAndroidInjector
    abstract StyleFragment bindStyleFragment();

    /**
     * The method name is spelled differently from the class, which does not matter because Dagger
     * keys the injector by the return type.
     */
    @ContributesAndroidInjector
    abstract IconSetStytleFragment bindIconSetStyleFragment();

    @ContributesAndroidInjector
    abstract WidgetStyleFragment bindWidgetStyleFragment();

    @ContributesAndroidInjector
    abstract NotificationStytleFragment bindNotificationStyleFragment();
}
