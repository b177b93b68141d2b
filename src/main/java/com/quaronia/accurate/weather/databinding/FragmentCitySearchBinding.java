/*
 * Declares the binding type for the fragment_city_search layout, exposing a FloatingSearchView, a
 * RecyclerView, a shadow view and the root FrameLayout as final fields. Static inflate and bind
 * methods pass the layout id to DataBindingUtil, and the concrete subclass in this package
 * supplies the result.
 */
package com.quaronia.accurate.weather.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class FragmentCitySearchBinding extends android.databinding.ViewDataBinding {

    /**
     * Search box from the floatingsearchview library, filled from slot 3 of the subclass's lookup
     * array.
     */
    @NonNull
    public final com.arlib.floatingsearchview.FloatingSearchView searchView;

    /**
     * The layout's root, slot 0 of that array.
     */
    @NonNull
    public final android.widget.FrameLayout container;

    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;

    @NonNull
    public final android.view.View toolbarShadow;
    /**
     * The subclass passes 0 for localFieldCount, as nothing observable is watched.
     */
    protected FragmentCitySearchBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount
        , com.arlib.floatingsearchview.FloatingSearchView searchView
        , android.widget.FrameLayout container
        , android.support.v7.widget.RecyclerView recyclerView
        , android.view.View toolbarShadow
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.searchView = searchView;
        this.container = container;
        this.recyclerView = recyclerView;
        this.toolbarShadow = toolbarShadow;
    }
    /**
     * Inflates with the default DataBindingComponent; when attachToRoot is true, the new view is
     * also added to root.
     */
    @NonNull
    public static FragmentCitySearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCitySearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentCitySearchBinding>inflate(inflater, com.accurate.live.weather.forecast.R.layout.fragment_city_search, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates detached, with no parent and attachToRoot false.
     */
    @NonNull
    public static FragmentCitySearchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCitySearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentCitySearchBinding>inflate(inflater, com.accurate.live.weather.forecast.R.layout.fragment_city_search, null, false, bindingComponent);
    }
    /**
     * Wraps an existing fragment_city_search root view instead of inflating a new one.
     */
    public static FragmentCitySearchBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCitySearchBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentCitySearchBinding)bind(bindingComponent, view, com.accurate.live.weather.forecast.R.layout.fragment_city_search);
    }
}
