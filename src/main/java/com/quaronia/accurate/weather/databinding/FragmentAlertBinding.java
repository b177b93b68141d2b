/*
 * Declares the binding type for the fragment_alert layout, exposing its title, summary,
 * description and location text views and a divider view as final fields. The static inflate and
 * bind methods pass that layout id to DataBindingUtil, and the concrete subclass fills the fields.
 * The binding declares no variables.
 */
package com.quaronia.accurate.weather.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Exposes the views only; nothing here sets their text.
 */
public abstract class FragmentAlertBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final com.quaronia.accurate.weather.widget.CustomTextView alertDescription;

    @NonNull
    public final com.quaronia.accurate.weather.widget.CustomTextView alertSummary;

    @NonNull
    public final com.quaronia.accurate.weather.widget.CustomTextView alertTitle;

    @NonNull
    public final com.quaronia.accurate.weather.widget.CustomTextView locationName;

    /**
     * Typed as a plain View; the subclass fills it from slot 4 of its lookup array.
     */
    @NonNull
    public final android.view.View lineView;
    /**
     * The subclass passes 0 for localFieldCount, since no observable field is watched.
     */
    protected FragmentAlertBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount
        , com.quaronia.accurate.weather.widget.CustomTextView alertDescription
        , com.quaronia.accurate.weather.widget.CustomTextView alertSummary
        , com.quaronia.accurate.weather.widget.CustomTextView alertTitle
        , com.quaronia.accurate.weather.widget.CustomTextView locationName
        , android.view.View lineView
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.alertDescription = alertDescription;
        this.alertSummary = alertSummary;
        this.alertTitle = alertTitle;
        this.locationName = locationName;
        this.lineView = lineView;
    }
    /**
     * Inflates with the default DataBindingComponent, and adds the view to root when attachToRoot
     * is true.
     */
    @NonNull
    public static FragmentAlertBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAlertBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentAlertBinding>inflate(inflater, com.accurate.live.weather.forecast.R.layout.fragment_alert, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates detached, with a null parent and attachToRoot false.
     */
    @NonNull
    public static FragmentAlertBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAlertBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentAlertBinding>inflate(inflater, com.accurate.live.weather.forecast.R.layout.fragment_alert, null, false, bindingComponent);
    }
    /**
     * Binds an already inflated fragment_alert root instead of creating a new view.
     */
    public static FragmentAlertBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAlertBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentAlertBinding)bind(bindingComponent, view, com.accurate.live.weather.forecast.R.layout.fragment_alert);
    }
}
