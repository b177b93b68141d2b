/*
 * Holds the two views of the dialog_privacy layout as public final fields, filled by a subclass
 * from its mapped views. Every static inflate overload ends in DataBindingUtil.inflate with
 * R.layout.dialog_privacy, either attaching to a given parent or inflating with no parent and
 * attachToRoot false. The bind overloads wrap a view that was already inflated. Overloads given no
 * component pass DataBindingUtil.getDefaultComponent().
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
 * Base for the dialog_privacy layout binding: the privacy text and its OK button. The layout
 * declares no variables.
 */
public abstract class DataBindingBase extends ViewDataBinding {
    @NonNull
    public final CustomTextView btnOk;
    @NonNull
    public final CustomTextView txtPrivacy;

    /**
     * The views arrive already found and cast by the subclass; this constructor only stores them,
     * so a swapped argument would put the wrong view behind btnOk or txtPrivacy, since both share
     * one type.
     */
    protected DataBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CustomTextView btnOk
        , CustomTextView txtPrivacy
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOk = btnOk;
        this.txtPrivacy = txtPrivacy;
    }


    @NonNull
    public static DataBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DataBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DataBindingBase>inflate(inflater, R.layout.dialog_privacy, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DataBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DataBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the root's layout params from the XML are not applied until the caller
        // adds the view to a container.
        return DataBindingUtil.<DataBindingBase>inflate(inflater, R.layout.dialog_privacy, null, false, bindingComponent);
    }
    public static DataBindingBase bind(@NonNull View view) {
       return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DataBindingBase bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only when view is the root of a dialog_privacy layout; the layout id
        // tells the library which binding class to build for it.
        return (DataBindingBase) bind(bindingComponent, view, R.layout.dialog_privacy);
    }
}
