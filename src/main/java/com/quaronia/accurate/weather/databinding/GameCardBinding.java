/*
 * Base binding for the holder_rec_item layout, which exposes no child views, so callers work with
 * the root alone. Every inflate overload ends in DataBindingUtil.inflate with
 * R.layout.holder_rec_item, and each bind overload wraps a view already inflated from that layout.
 * Overloads lacking a component use DataBindingUtil.getDefaultComponent().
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
 * Binding for the recommended game card. It exposes only the root.
 */
public abstract class GameCardBinding extends ViewDataBinding {

    /**
     * Only passes through to ViewDataBinding; there are no view fields to fill.
     */
    protected GameCardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static GameCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GameCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout params and the caller adds the view
        // itself later.
        return DataBindingUtil.<GameCardBinding>inflate(inflater, R.layout.holder_rec_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GameCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GameCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<GameCardBinding>inflate(inflater, R.layout.holder_rec_item, null, false, bindingComponent);
    }
    public static GameCardBinding bind(@NonNull View view) {
       return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static GameCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for a root view inflated from holder_rec_item.
        return (GameCardBinding) bind(bindingComponent, view, R.layout.holder_rec_item);
    }
}
