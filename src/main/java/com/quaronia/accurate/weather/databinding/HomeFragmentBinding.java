/*
 * Declares the typed view references for the fragment_home layout and the static entry points that
 * inflate or bind it. Every inflate overload ends in DataBindingUtil.inflate with
 * R.layout.fragment_home, and every bind overload ends in ViewDataBinding.bind. The concrete
 * subclass returned is therefore chosen by the binding layer from the layout, not here. Overloads
 * without a DataBindingComponent use DataBindingUtil.getDefaultComponent().
 */
package com.quaronia.accurate.weather.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.accurate.live.weather.forecast.R;

public abstract class HomeFragmentBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout mContainer;
    @NonNull
    public final DrawerLayout mDrawer;
    @NonNull
    public final ViewPager mViewPager;

    /**
     * The fields are final and set once here. The subclass passes views it found in the inflated
     * tree, and localFieldCount is the number of observable fields it tracks.
     */
    protected HomeFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout container, DrawerLayout drawer, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.mContainer = container;
        this.mDrawer = drawer;
        this.mViewPager = viewPager;
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When root is non-null, its layout params apply to the inflated root. attachToRoot true
        // also adds the view to root.
        return DataBindingUtil.<HomeFragmentBinding>inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and attachToRoot false. The returned root has no parent, and
        // layout_* attributes on the XML root are not turned into layout params.
        return DataBindingUtil.<HomeFragmentBinding>inflate(inflater, R.layout.fragment_home, null, false, bindingComponent);
    }

    public static HomeFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HomeFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (HomeFragmentBinding) bind(bindingComponent, view, R.layout.fragment_home);
    }
}
