/*
 * Gives the daily forecast card holder typed access to the headline row and its text, the list of
 * days and the more link. It creates instances from holder_weather_daily. The subclass passes the
 * four views in through the protected constructor after mapping the tree. The inflate overloads go
 * through DataBindingUtil with the default component unless one is supplied, and bind wraps an
 * existing root view. No bindable variable is declared, so values reach these views only through
 * the fields.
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
import android.widget.LinearLayout;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.widget.CustomTextView;

/**
 * Binding for the daily card: the headline row, the list of days and the "more" link.
 */
public abstract class DailyCardBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutHeadline;
    @NonNull
    public final RecyclerView rvDaily;
    @NonNull
    public final CustomTextView tvHeadline;
    @NonNull
    public final CustomTextView tvMore;

    /**
     * The parameters follow alphabetical field order. tvHeadline and tvMore share a type, so
     * swapping them still compiles.
     */
    protected DailyCardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layoutHeadline
        , RecyclerView rvDaily
        , CustomTextView tvHeadline
        , CustomTextView tvMore
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutHeadline = layoutHeadline;
        this.rvDaily = rvDaily;
        this.tvHeadline = tvHeadline;
        this.tvMore = tvMore;
    }

    @NonNull
    public static DailyCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DailyCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // If attachToRoot is true, the card is added to root at once. If it is false, the card
        // only borrows root's layout parameters.
        return DataBindingUtil.<DailyCardBinding>inflate(inflater, R.layout.holder_weather_daily, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DailyCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DailyCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The card is inflated with no parent, so its root has no layout parameters until
        // something adds it.
        return DataBindingUtil.<DailyCardBinding>inflate(inflater, R.layout.holder_weather_daily, null, false, bindingComponent);
    }
    public static DailyCardBinding bind(@NonNull View view) {
       return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DailyCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of a holder_weather_daily tree for this cast to hold.
        return (DailyCardBinding) bind(bindingComponent, view, R.layout.holder_weather_daily);
    }
}
