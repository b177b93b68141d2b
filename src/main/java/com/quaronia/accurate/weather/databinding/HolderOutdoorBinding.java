/*
 * Base binding for the holder_outdoor layout, holding a progress bar and three text views as
 * public final fields that a subclass fills from its mapped views. The inflate overloads all reach
 * DataBindingUtil.inflate with R.layout.holder_outdoor, with or without a parent. The bind
 * overloads wrap a view already inflated from it. Overloads lacking a component fall back to
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for the outdoor index card: value, category, advice text and a progress bar.
 */
public abstract class HolderOutdoorBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final CustomTextView tvCategory;
    @NonNull
    public final CustomTextView tvDescription;
    @NonNull
    public final CustomTextView tvValue;

    /**
     * Parameters follow alphabetical field order, not layout order. Because three of them are
     * CustomTextView, a subclass that passes views in the wrong positions still compiles but fills
     * the wrong fields.
     */
    protected HolderOutdoorBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressBar
        , CustomTextView tvCategory
        , CustomTextView tvDescription
        , CustomTextView tvValue
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.tvCategory = tvCategory;
        this.tvDescription = tvDescription;
        this.tvValue = tvValue;
    }

    @NonNull
    public static HolderOutdoorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HolderOutdoorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<HolderOutdoorBinding>inflate(inflater, R.layout.holder_outdoor, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HolderOutdoorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HolderOutdoorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent: the root's layout params are not applied until the caller adds it to a
        // container.
        return DataBindingUtil.<HolderOutdoorBinding>inflate(inflater, R.layout.holder_outdoor, null, false, bindingComponent);
    }
    public static HolderOutdoorBinding bind(@NonNull View view) {
       return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HolderOutdoorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for the root of a holder_outdoor layout.
        return (HolderOutdoorBinding) bind(bindingComponent, view, R.layout.holder_outdoor);
    }
}
