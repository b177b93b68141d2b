/*
 * Typed binding for the holder_air_and_pollen layout, whose only exposed view is the RecyclerView
 * list. The static inflate and bind methods pass that layout id to DataBindingUtil and cast the
 * result.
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
 * Binding for the air and pollen card, a horizontal list of items.
 */
public abstract class AirAndPollenListBinding extends ViewDataBinding {
    /**
     * This class only holds the reference and configures nothing on the list.
     */
    @NonNull
    public final RecyclerView list;

    /**
     * The list comes from the subclass's mapped views; _localFieldCount counts the observable
     * fields it watches.
     */
    protected AirAndPollenListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView list
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }

    @NonNull
    public static AirAndPollenListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AirAndPollenListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the card is added to root or only takes its layout params
        // from it.
        return DataBindingUtil.<AirAndPollenListBinding>inflate(inflater, R.layout.holder_air_and_pollen, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AirAndPollenListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AirAndPollenListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Parentless inflate, with attachToRoot false.
        return DataBindingUtil.<AirAndPollenListBinding>inflate(inflater, R.layout.holder_air_and_pollen, null, false, bindingComponent);
    }
    public static AirAndPollenListBinding bind(@NonNull View view) {
       // Default-component form of bind.
       return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AirAndPollenListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view has to be the root of a holder_air_and_pollen layout.
        return (AirAndPollenListBinding) bind(bindingComponent, view, R.layout.holder_air_and_pollen);
    }
}
