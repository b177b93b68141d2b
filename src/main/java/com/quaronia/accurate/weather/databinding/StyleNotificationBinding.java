/*
 * Declares the typed handle for the notification theme layout and exposes its one RecyclerView.
 * The two-argument and four-argument inflate overloads both reach DataBindingUtil.inflate with
 * R.layout.fragment_style_notification. Overloads that take no component pass the default
 * component. bind instead wraps a view that already exists. The concrete subclass finds the list
 * and passes it up through the protected constructor.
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
 * Binding for the notification theme tab: one list.
 */
public abstract class StyleNotificationBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    protected StyleNotificationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // This is assigned once and never changed, so callers can keep a reference to it across
        // rebinds.
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static StyleNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StyleNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true adds the new root to the parent. With false, the parent is only used
        // for layout parameters.
        return DataBindingUtil.<StyleNotificationBinding>inflate(inflater, R.layout.fragment_style_notification, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static StyleNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StyleNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller must add the returned root to a container itself.
        return DataBindingUtil.<StyleNotificationBinding>inflate(inflater, R.layout.fragment_style_notification, null, false, bindingComponent);
    }
    public static StyleNotificationBinding bind(@NonNull View view) {
       return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static StyleNotificationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Works only on a root inflated from fragment_style_notification, because of the cast to
        // this type.
        return (StyleNotificationBinding) bind(bindingComponent, view, R.layout.fragment_style_notification);
    }
}
