/*
 * Gives typed access to the three text views of the wind card layout and creates instances either
 * by inflating that layout or by attaching to a view that is already inflated. Every inflate and
 * bind overload ends in DataBindingUtil or the base bind with the same layout resource,
 * holder_weather_wind. The concrete subclass looks the views up and passes them to the
 * constructor, so these fields are set once and never change.
 */
package com.quaronia.accurate.weather.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.widget.CustomTextView;

/**
 * Binding for the wind card: speed, direction and Beaufort force.
 */
public abstract class WindCardBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView tvBeaufort;
    @NonNull
    public final CustomTextView tvWindDirection;
    @NonNull
    public final CustomTextView tvWindSpeed;

    /**
     * The views arrive already found by the subclass; the local field count is the number of
     * observable fields the subclass watches.
     */
    protected WindCardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CustomTextView tvBeaufort
        , CustomTextView tvWindDirection
        , CustomTextView tvWindSpeed) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvBeaufort = tvBeaufort;
        this.tvWindDirection = tvWindDirection;
        this.tvWindSpeed = tvWindSpeed;
    }

    @NonNull
    public static WindCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default component, which the app may
        // set through DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WindCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<WindCardBinding>inflate(inflater, R.layout.holder_weather_wind, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WindCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WindCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false returns the root view detached, and its layout
        // params are not taken from any parent.
        return DataBindingUtil.<WindCardBinding>inflate(inflater, R.layout.holder_weather_wind, null, false, bindingComponent);
    }
    public static WindCardBinding bind(@NonNull View view) {
       return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static WindCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Finds the binding through the layout id, so the view must be the root of the wind card
        // layout.
        return (WindCardBinding) bind(bindingComponent, view, R.layout.holder_weather_wind);
    }
}
