/*
 * Base binding type for fragment_indices_page. It exposes no child views and no variables, only
 * the root through ViewDataBinding. The static inflate overloads all reach DataBindingUtil.inflate
 * with that layout id, and the bind overloads reach ViewDataBinding.bind. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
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

import com.accurate.live.weather.forecast.R;

public abstract class IndicesPageFragmentBinding extends ViewDataBinding {

    /**
     * localFieldCount sizes the base class's table of observed fields; the shown subclass passes
     * 0.
     */
    protected IndicesPageFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static IndicesPageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IndicesPageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a non-null root, its layout params apply to the inflated root. attachToRoot true
        // also adds the view to root.
        return DataBindingUtil.<IndicesPageFragmentBinding>inflate(inflater, R.layout.fragment_indices_page, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static IndicesPageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IndicesPageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Creates a detached view, with a null parent and attachToRoot false, so the caller must
        // add the root to a container itself.
        return DataBindingUtil.<IndicesPageFragmentBinding>inflate(inflater, R.layout.fragment_indices_page, null, false, bindingComponent);
    }

    public static IndicesPageFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static IndicesPageFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on the binding layer returning a subclass registered for
        // fragment_indices_page.
        return (IndicesPageFragmentBinding) bind(bindingComponent, view, R.layout.fragment_indices_page);
    }
}
