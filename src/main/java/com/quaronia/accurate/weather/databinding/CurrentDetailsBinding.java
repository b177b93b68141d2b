/*
 * Gives the details card holder typed access to the condition icon and to the humidity, UV index,
 * dew point and visibility labels, and creates instances from holder_weather_detail. The concrete
 * subclass maps the tree and passes the views in through the protected constructor. The inflate
 * overloads delegate to DataBindingUtil with the default component unless one is supplied. The
 * bind overloads wrap a view that already exists.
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
import android.widget.ImageView;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.widget.CustomTextView;

/**
 * Binding for the current details card: humidity, UV index, dew point, visibility and the
 * condition icon.
 */
public abstract class CurrentDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgIcon;
    @NonNull
    public final CustomTextView tvDewPoint;
    @NonNull
    public final CustomTextView tvHumidity;
    @NonNull
    public final CustomTextView tvUvIndex;
    @NonNull
    public final CustomTextView tvVisibility;

    /**
     * The parameters follow alphabetical field order: icon, dew point, humidity, UV index,
     * visibility. Four of them share the CustomTextView type, so a misordered call still compiles
     * and shows data in the wrong label.
     */
    protected CurrentDetailsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView imgIcon
        , CustomTextView tvDewPoint
        , CustomTextView tvHumidity
        , CustomTextView tvUvIndex
        , CustomTextView tvVisibility
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgIcon = imgIcon;
        this.tvDewPoint = tvDewPoint;
        this.tvHumidity = tvHumidity;
        this.tvUvIndex = tvUvIndex;
        this.tvVisibility = tvVisibility;
    }

    @NonNull
    public static CurrentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is true, the inflated card is added to root at once. If it is false, the
        // card only borrows root's layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CurrentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CurrentDetailsBinding>inflate(inflater, R.layout.holder_weather_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CurrentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CurrentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The card is inflated with no parent, so its root has no layout parameters until
        // something adds it.
        return DataBindingUtil.<CurrentDetailsBinding>inflate(inflater, R.layout.holder_weather_detail, null, false, bindingComponent);
    }
    public static CurrentDetailsBinding bind(@NonNull View view) {
       return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CurrentDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of a holder_weather_detail tree for this cast to hold.
        return (CurrentDetailsBinding) bind(bindingComponent, view, R.layout.holder_weather_detail);
    }
}
