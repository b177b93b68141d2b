/*
 * Exposes the list and the loading indicator of the daily forecast layout as final fields. Static
 * factories either inflate fragment_daily_forecast or attach to an existing tree of it. All four
 * inflate overloads reduce to DataBindingUtil.inflate, and both bindView overloads reduce to
 * ViewDataBinding.bind, using the default component unless one is passed.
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
import com.wang.avi.AVLoadingIndicatorView;

public abstract class DailyForecastBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AVLoadingIndicatorView loadingView;

    /**
     * loadingView comes before recyclerView here, the reverse of the field order, and any subclass
     * must pass arguments in this order.
     */
    protected DailyForecastBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            AVLoadingIndicatorView loadingView, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);

        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static DailyForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The default component stays null unless the app installed one with
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DailyForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root supplies layout parameters, and when attachToRoot is true it also receives the
        // inflated tree.
        return DataBindingUtil
                .inflate(inflater, R.layout.fragment_daily_forecast, root, attachToRoot,
                        bindingComponent);
    }

    @NonNull
    public static DailyForecastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DailyForecastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Passes no parent and no attachment, so the returned root is detached and has no
        // container layout parameters.
        return DataBindingUtil
                .inflate(inflater, R.layout.fragment_daily_forecast, null, false,
                        bindingComponent);
    }

    /**
     * Returns the binding already stored on the view if there is one, and otherwise creates one
     * for this layout.
     */
    public static DailyForecastBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static DailyForecastBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (DailyForecastBinding) bind(bindingComponent, view, R.layout.fragment_daily_forecast);
    }
}
