/*
 * Base binding for holder_weather_hourly, holding the focus view and the hourly RecyclerView as
 * public final fields that a subclass fills from its mapped views. The inflate overloads reach
 * DataBindingUtil.inflate with R.layout.holder_weather_hourly, with or without a parent. The bind
 * overloads wrap a view already inflated from that layout. Overloads lacking a component fall back
 * to DataBindingUtil.getDefaultComponent().
 */
package com.quaronia.accurate.weather.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.accurate.live.weather.forecast.R;

/**
 * Binding for the hourly card: a focus holder and the horizontal list of hours.
 */
public abstract class HourlyCardBinding extends ViewDataBinding {
    /**
     * Typed as plain View, so any view type in the layout fits here.
     */
    @NonNull
    public final View focusView;
    @NonNull
    public final RecyclerView rvHourly;

    /**
     * The subclass passes focusView first and rvHourly second; the constructor only stores them.
     */
    protected HourlyCardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , View focusView
        , RecyclerView rvHourly
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.focusView = focusView;
        this.rvHourly = rvHourly;
    }

    @NonNull
    public static HourlyCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HourlyCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only lends layout params and the caller attaches the view
        // later.
        return DataBindingUtil.<HourlyCardBinding>inflate(inflater, R.layout.holder_weather_hourly, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HourlyCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HourlyCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent, so the root's layout params wait until the view joins a container.
        return DataBindingUtil.<HourlyCardBinding>inflate(inflater, R.layout.holder_weather_hourly, null, false, bindingComponent);
    }
    public static HourlyCardBinding bind(@NonNull View view) {
       return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HourlyCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for the root of a holder_weather_hourly layout.
        return (HourlyCardBinding) bind(bindingComponent, view, R.layout.holder_weather_hourly);
    }
}
