/*
 * Declares the typed binding for the item_city row. Public final fields hold the delete button,
 * the location container and two text views, and the bindable city field holds the row's
 * CityModel. The static inflate overloads inflate item_city through DataBindingUtil, using the
 * default component when none is passed. The bind overloads attach to a view already inflated from
 * that layout. The concrete subclass supplies setCity and the view updates.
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
import com.wm.weather.accuapi.location.CityModel;

public abstract class CityItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnDelete;
    @NonNull
    public final RelativeLayout lyLocation;
    @NonNull
    public final CustomTextView tvAdminCountry;
    @NonNull
    public final CustomTextView tvCityName;
    /**
     * Written by the subclass's setCity; getCity returns whatever was last set, which may be null.
     */
    @Bindable
    protected CityModel city;

    protected CityItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView btnDelete
        , RelativeLayout lyLocation
        , CustomTextView tvAdminCountry
        , CustomTextView tvCityName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.lyLocation = lyLocation;
        this.tvAdminCountry = tvAdminCountry;
        this.tvCityName = tvCityName;
    }

    public abstract void setCity(@Nullable CityModel city);

    @Nullable
    public CityModel getCity() {
        return city;
    }


    @NonNull
    public static CityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component, so every inflate variant ends in the same
        // DataBindingUtil.inflate call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CityItemBinding>inflate(inflater, R.layout.item_city, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CityItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout params are applied and the returned view
        // is not attached anywhere.
        return DataBindingUtil.<CityItemBinding>inflate(inflater, R.layout.item_city, null, false, bindingComponent);
    }
    public static CityItemBinding bind(@NonNull View view) {
       return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CityItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Looks up the binding for a view that was inflated from item_city and casts it to this
        // type.
        return (CityItemBinding) bind(bindingComponent, view, R.layout.item_city);
    }
}
