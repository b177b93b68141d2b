/*
 * Injects the view-model factory into an IconSetStytleFragment by writing its package-visible
 * field with a value taken from the provider, once per injectMembers call.
 */
package com.quaronia.accurate.weather.ui.style;

import android.arch.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class IconSetStytleFragment_MembersInjector implements MembersInjector<IconSetStytleFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public IconSetStytleFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<IconSetStytleFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new IconSetStytleFragment_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(IconSetStytleFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Plain field assignment works because the field has package access and this class is in the
     * same package.
     */
    public static void injectViewModelFactory(IconSetStytleFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
