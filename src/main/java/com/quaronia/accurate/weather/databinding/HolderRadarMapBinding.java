/*
 * Base binding for holder_radar_map with no child view fields, so callers use the root alone. The
 * inflate overloads reach DataBindingUtil.inflate with R.layout.holder_radar_map, attaching to a
 * parent or not. The bind overloads wrap a view already inflated from it. Overloads lacking a
 * component use DataBindingUtil.getDefaultComponent().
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

/**
 * Binding for the radar card. It exposes only the root, which takes the click.
 */
public abstract class HolderRadarMapBinding extends ViewDataBinding {

    /**
     * Only passes through to ViewDataBinding; there is no view field to store.
     */
    protected HolderRadarMapBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static HolderRadarMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HolderRadarMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only lends layout params and the caller adds the view
        // later.
        return DataBindingUtil.<HolderRadarMapBinding>inflate(inflater, R.layout.holder_radar_map, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HolderRadarMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HolderRadarMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent, so the root's layout params are not applied until it joins a container.
        return DataBindingUtil.<HolderRadarMapBinding>inflate(inflater, R.layout.holder_radar_map, null, false, bindingComponent);
    }
    public static HolderRadarMapBinding bind(@NonNull View view) {
       return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HolderRadarMapBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for a root view inflated from holder_radar_map.
        return (HolderRadarMapBinding) bind(bindingComponent, view, R.layout.holder_radar_map);
    }
}
