/*
 * Exposes typed references to the alert screen's app bar, toolbar and fragment container, and
 * offers static factories that either inflate activity_alert or wrap a view that is already
 * inflated. The fields are final and are set once, by the subclass constructor, after it has
 * located the views. Every inflate overload ends in DataBindingUtil.inflate and every bind
 * overload ends in ViewDataBinding.bind. When no binding component is given, the default one is
 * filled in.
 */
package com.quaronia.accurate.weather.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.accurate.live.weather.forecast.R;

/**
 * Binding for the activity_alert layout: an app bar with its toolbar over the container the
 * activity puts its fragment in. The layout declares no variables.
 */
public abstract class AlertActivityBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final Toolbar toolbar;

    /**
     * _localFieldCount goes to the parent unchanged. The view arguments must already be the
     * matching views of the inflated layout.
     */
    protected AlertActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout
        , FrameLayout container
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.container = container;
        this.toolbar = toolbar;
    }


    @NonNull
    public static AlertActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is true, the new tree is added to root. If it is false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AlertActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AlertActivityBinding>inflate(inflater, R.layout.activity_alert, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AlertActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AlertActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so the root gets no layout parameters from a
        // container.
        return DataBindingUtil.<AlertActivityBinding>inflate(inflater, R.layout.activity_alert, null, false, bindingComponent);
    }
    public static AlertActivityBinding bind(@NonNull View view) {
       return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AlertActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an activity_alert tree, and the cast assumes the binding
        // found for it is of this type.
        return (AlertActivityBinding) bind(bindingComponent, view, R.layout.activity_alert);
    }
}
