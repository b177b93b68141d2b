/*
 * Declares the typed binding for the item_city_select row. Seven public view fields cover the
 * delete and selected-flag images, a divider, the location container, and the city, admin and
 * temperature text views. A bindable field holds the row's CityLocation. The inflate overloads
 * build item_city_select through DataBindingUtil, using the default component when none is given.
 * The bind overloads wrap a view already inflated from that layout. The subclass decides what
 * setItem does with the item.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.widget.CustomTextView;

public abstract class CitySelectItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnDelete;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView imgSelectedFlag;
    @NonNull
    public final RelativeLayout lyLocation;
    @NonNull
    public final CustomTextView tvAdmin;
    @NonNull
    public final CustomTextView tvCity;
    @NonNull
    public final CustomTextView tvTemp;
    /**
     * Holds the row's CityLocation; it stays null until setItem is called.
     */
    @Bindable
    protected com.quaronia.accurate.weather.model.CityLocation item;

    protected CitySelectItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView btnDelete
        , View divider
        , ImageView imgSelectedFlag
        , RelativeLayout lyLocation
        , CustomTextView tvAdmin
        , CustomTextView tvCity
        , CustomTextView tvTemp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.divider = divider;
        this.imgSelectedFlag = imgSelectedFlag;
        this.lyLocation = lyLocation;
        this.tvAdmin = tvAdmin;
        this.tvCity = tvCity;
        this.tvTemp = tvTemp;
    }

    public abstract void setItem(@Nullable com.quaronia.accurate.weather.model.CityLocation item);

    @Nullable
    public com.quaronia.accurate.weather.model.CityLocation getItem() {
        return item;
    }


    @NonNull
    public static CitySelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CitySelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passing a parent with attachToRoot false gives the row that parent's layout params
        // without adding it to the parent.
        return DataBindingUtil.<CitySelectItemBinding>inflate(inflater, R.layout.item_city_select, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CitySelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CitySelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CitySelectItemBinding>inflate(inflater, R.layout.item_city_select, null, false, bindingComponent);
    }
    /**
     * Reuses the default component, like the inflate variants that take no component.
     */
    public static CitySelectItemBinding bind(@NonNull View view) {
       return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CitySelectItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (CitySelectItemBinding) bind(bindingComponent, view, R.layout.item_city_select);
    }
}
