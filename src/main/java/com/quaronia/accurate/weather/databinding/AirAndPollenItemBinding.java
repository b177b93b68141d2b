/*
 * Typed binding for the item_air_and_pollen layout, holding its name and category CustomTextViews
 * and one bound AirAndPollenBean. Callers set the entry through the abstract setAirAndPollenBean,
 * which the implementing subclass provides, and read it back through getAirAndPollenBean. The
 * static inflate and bind methods call DataBindingUtil with R.layout.item_air_and_pollen.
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
import com.quaronia.accurate.weather.widget.CustomTextView;
import com.wm.weather.accuapi.forecast.DailyForecastBean;

/**
 * Base for the item_air_and_pollen layout binding: one air quality or pollen entry, its name and
 * its category.
 */
public abstract class AirAndPollenItemBinding extends ViewDataBinding {
    /**
     * Both text views come from the layout and are set once in the constructor.
     */
    @NonNull
    public final CustomTextView tvCategory;
    @NonNull
    public final CustomTextView tvName;
    /**
     * Written through setAirAndPollenBean so the subclass can mark it dirty.
     */
    @Bindable
    protected DailyForecastBean.AirAndPollenBean airAndPollenBean;

    /**
     * The view arguments come in the order category, then name.
     */
    protected AirAndPollenItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CustomTextView tvCategory
        , CustomTextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCategory = tvCategory;
        this.tvName = tvName;
    }

    /**
     * The annotation allows null.
     */
    public abstract void setAirAndPollenBean(@Nullable DailyForecastBean.AirAndPollenBean airAndPollenBean);

    @Nullable
    public DailyForecastBean.AirAndPollenBean getAirAndPollenBean() {
        // Null until a bean is set, or after null is set.
        return airAndPollenBean;
    }


    @NonNull
    public static AirAndPollenItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AirAndPollenItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passing false returns the item unattached, with its layout params taken from root.
        return DataBindingUtil.<AirAndPollenItemBinding>inflate(inflater, R.layout.item_air_and_pollen, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AirAndPollenItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AirAndPollenItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the layout params of the item's root are not applied.
        return DataBindingUtil.<AirAndPollenItemBinding>inflate(inflater, R.layout.item_air_and_pollen, null, false, bindingComponent);
    }
    public static AirAndPollenItemBinding bind(@NonNull View view) {
       return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Expects the root view of an item_air_and_pollen layout.
     */
    public static AirAndPollenItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (AirAndPollenItemBinding) bind(bindingComponent, view, R.layout.item_air_and_pollen);
    }
}
