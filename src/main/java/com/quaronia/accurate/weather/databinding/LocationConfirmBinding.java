/*
 * Base binding for dialog_location_confirm, holding the description text view and the listener
 * variable. Subclasses store the listener through the abstract setListener, while getListener
 * returns the stored reference. The inflate overloads reach DataBindingUtil.inflate with
 * R.layout.dialog_location_confirm, with or without a parent. The bind overloads wrap a view
 * already inflated from that layout, using DataBindingUtil.getDefaultComponent() when no component
 * is given.
 */
package com.quaronia.accurate.weather.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.ui.main.LocationConfirmDialog;
import com.quaronia.accurate.weather.widget.CustomTextView;

/**
 * Binding for the location confirm sheet. The listener variable receives the clicks on the
 * yes, no and close views.
 */
public abstract class LocationConfirmBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView tvDesc;
    /**
     * Written through setListener so the subclass can mark it dirty; null until set.
     */
    @Bindable
    protected LocationConfirmDialog.ConfirmListener mListener;

    /**
     * Stores only tvDesc; the three clickable views stay private to the subclass, so outside code
     * reaches the clicks through the listener alone.
     */
    protected LocationConfirmBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CustomTextView tvDesc
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDesc = tvDesc;
    }

    /**
     * Null is accepted; the subclass shown then drops clicks instead of failing.
     */
    public abstract void setListener(@Nullable LocationConfirmDialog.ConfirmListener listener);

    @Nullable
    public LocationConfirmDialog.ConfirmListener getListener() {
        // Returns the same reference the click handler reads, so it reflects the last setListener
        // call.
        return mListener;
    }

    @NonNull
    public static LocationConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LocationConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only lends layout params and the caller attaches the view.
        return DataBindingUtil.<LocationConfirmBinding>inflate(inflater, R.layout.dialog_location_confirm, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LocationConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LocationConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent, so the root's layout params are applied only once the view joins a container.
        return DataBindingUtil.<LocationConfirmBinding>inflate(inflater, R.layout.dialog_location_confirm, null, false, bindingComponent);
    }
    public static LocationConfirmBinding bind(@NonNull View view) {
       return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LocationConfirmBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for the root of a dialog_location_confirm layout.
        return (LocationConfirmBinding) bind(bindingComponent, view, R.layout.dialog_location_confirm);
    }
}
