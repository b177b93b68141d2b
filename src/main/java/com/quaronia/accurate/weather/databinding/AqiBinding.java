/*
 * Gives the AQI card holder typed access to its value text, range label and progress bar, and
 * builds instances from the holder_aqi layout. The subclass constructor supplies the three views
 * after it has mapped the tree. The static inflate and bind overloads differ only in whether a
 * parent, an attachment flag or a binding component is given.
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
import android.widget.ProgressBar;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.widget.CustomTextView;

/**
 * Binding for the AQI card: the index, its range label and a progress bar.
 */
public abstract class AqiBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressAqi;
    @NonNull
    public final CustomTextView tvAqiLabel;
    @NonNull
    public final CustomTextView tvAqiValue;

    /**
     * The parameters are in alphabetical order, so progressAqi comes first even though
     * AqiBindingImpl maps it into the last slot, slot 3.
     */
    protected AqiBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressAqi
        , CustomTextView tvAqiLabel
        , CustomTextView tvAqiValue
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressAqi = progressAqi;
        this.tvAqiLabel = tvAqiLabel;
        this.tvAqiValue = tvAqiValue;
    }

    @NonNull
    public static AqiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AqiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passing a parent with attachToRoot false gives the root layout parameters that match
        // that parent, without adding the root to it.
        return DataBindingUtil.<AqiBinding>inflate(inflater, R.layout.holder_aqi, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AqiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AqiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AqiBinding>inflate(inflater, R.layout.holder_aqi, null, false, bindingComponent);
    }
    public static AqiBinding bind(@NonNull View view) {
       return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AqiBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of a holder_aqi tree for this cast to hold.
        return (AqiBinding) bind(bindingComponent, view, R.layout.holder_aqi);
    }
}
