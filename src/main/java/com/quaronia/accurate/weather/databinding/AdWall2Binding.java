/*
 * Typed binding for the holder_ad_wall2 layout, with the same two views as the main-wall card: a
 * NativeView and a close ImageButton. The static inflate and bind methods call DataBindingUtil
 * with R.layout.holder_ad_wall2, and AdWall2BindingImpl fills the fields.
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
import android.widget.ImageButton;

import com.accurate.live.weather.forecast.R;
import com.litetools.ad.view.NativeView;

/**
 * Binding for the second wall ad card: the native ad view and its close button.
 */
public abstract class AdWall2Binding extends ViewDataBinding {
    /**
     * Non-null once constructed and assigned only in the constructor.
     */
    @NonNull
    public final ImageButton ibClose;
    @NonNull
    public final NativeView nativeView;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; AdWall2BindingImpl
     * passes 0.
     */
    protected AdWall2Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageButton ibClose
        , NativeView nativeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibClose = ibClose;
        this.nativeView = nativeView;
    }

    @NonNull
    public static AdWall2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdWall2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a null root nothing is attached, whatever attachToRoot says.
        return DataBindingUtil.<AdWall2Binding>inflate(inflater, R.layout.holder_ad_wall2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdWall2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdWall2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Same as passing a null root and attachToRoot false.
        return DataBindingUtil.<AdWall2Binding>inflate(inflater, R.layout.holder_ad_wall2, null, false, bindingComponent);
    }
    public static AdWall2Binding bind(@NonNull View view) {
       // Uses the default component, like the inflate overloads.
       return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AdWall2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view should be the root of a holder_ad_wall2 layout.
        return (AdWall2Binding) bind(bindingComponent, view, R.layout.holder_ad_wall2);
    }
}
