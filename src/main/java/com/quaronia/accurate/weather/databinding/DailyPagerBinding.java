/*
 * Gives typed access to the app bar, toolbar, tab strip, pager, shadow view and background
 * container of the daily pager layout. Static factories inflate fragment_daily_pager or attach to
 * an existing tree of it through DataBindingUtil. The concrete instance supplies all six views
 * through the protected constructor, and the final fields are read directly after that.
 */
package com.quaronia.accurate.weather.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.accurate.live.weather.forecast.R;

public abstract class DailyPagerBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout backgroundLayout;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    /**
     * This field is typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View toolbarShadow;

    /**
     * Parameter order (appBarLayout first, viewPager last) differs from the field order, and a
     * subclass must pass views in this order. A swap of two parameters of the same type would
     * still compile and bind the wrong views.
     */
    protected DailyPagerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            AppBarLayout appBarLayout, FrameLayout backgroundLayout, TabLayout tabLayout,
            Toolbar toolbar, View toolbarShadow, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);

        this.appBarLayout = appBarLayout;
        this.backgroundLayout = backgroundLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.toolbarShadow = toolbarShadow;
        this.viewPager = viewPager;
    }

    @NonNull
    public static DailyPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default component, which is null unless the app installed one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DailyPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only lends layout parameters and the tree stays detached.
        return DataBindingUtil
                .inflate(inflater, R.layout.fragment_daily_pager, root, attachToRoot,
                        bindingComponent);
    }

    @NonNull
    public static DailyPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DailyPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent, so the returned root has no container layout parameters.
        return DataBindingUtil
                .inflate(inflater, R.layout.fragment_daily_pager, null, false,
                        bindingComponent);
    }

    /**
     * Returns the binding already stored on the view if there is one, and otherwise creates one.
     */
    public static DailyPagerBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static DailyPagerBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on bind building this layout's binding class for fragment_daily_pager.
        return (DailyPagerBinding) bind(bindingComponent, view, R.layout.fragment_daily_pager);
    }
}
