/*
 * Typed binding for the holder_ad_main_wall layout, holding its NativeView and close ImageButton
 * as final fields. The static inflate and bind methods hand the work to DataBindingUtil with that
 * layout id, and AdMainWallBindingImpl fills the fields.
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
 * Binding for the main-wall ad card: the native ad view and its close button.
 */
public abstract class AdMainWallBinding extends ViewDataBinding {
    /**
     * Both views are set once in the constructor and never replaced.
     */
    @NonNull
    public final ImageButton ibClose;
    @NonNull
    public final NativeView nativeView;

    /**
     * The view parameters come in the order ibClose, then nativeView; the subclass passes its
     * mapped slots in that order.
     */
    protected AdMainWallBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageButton ibClose
        , NativeView nativeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibClose = ibClose;
        this.nativeView = nativeView;
    }

    @NonNull
    public static AdMainWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component overload; the four-argument form does the work.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdMainWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the card is added to root; false uses root only for layout
        // params.
        return DataBindingUtil.<AdMainWallBinding>inflate(inflater, R.layout.holder_ad_main_wall, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdMainWallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdMainWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, leaving the caller to add the card.
        return DataBindingUtil.<AdMainWallBinding>inflate(inflater, R.layout.holder_ad_main_wall, null, false, bindingComponent);
    }
    public static AdMainWallBinding bind(@NonNull View view) {
       return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Expects the root view of a holder_ad_main_wall layout.
     */
    public static AdMainWallBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (AdMainWallBinding) bind(bindingComponent, view, R.layout.holder_ad_main_wall);
    }
}
