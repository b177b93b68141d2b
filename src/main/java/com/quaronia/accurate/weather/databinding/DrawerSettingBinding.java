/*
 * Exposes the upgrade button and the list of the drawer settings layout as final fields. Static
 * factories inflate fragment_drawer_setting or attach to an existing tree of it through the data
 * binding library. Inflate overloads end in DataBindingUtil.inflate, and bindView overloads end in
 * ViewDataBinding.bind with the default component unless one is passed.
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
import android.widget.ImageView;

import com.accurate.live.weather.forecast.R;

public abstract class DrawerSettingBinding extends ViewDataBinding {

    @NonNull
    public final ImageView btnUpgrade;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Parameters follow the same order as the fields, btnUpgrade then recyclerView.
     */
    protected DrawerSettingBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView btnUpgrade, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);

        this.btnUpgrade = btnUpgrade;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static DrawerSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The default component is null unless the app set one with
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DrawerSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters, and a null root supplies
        // none.
        return DataBindingUtil
                .inflate(inflater, R.layout.fragment_drawer_setting, root, attachToRoot,
                        bindingComponent);
    }

    @NonNull
    public static DrawerSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DrawerSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent and no container layout parameters.
        return DataBindingUtil
                .inflate(inflater, R.layout.fragment_drawer_setting, null, false,
                        bindingComponent);
    }

    /**
     * Returns the binding already stored on the view if there is one, and otherwise creates one.
     */
    public static DrawerSettingBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static DrawerSettingBinding bindView(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on bind building this layout's binding class for
        // fragment_drawer_setting.
        return (DrawerSettingBinding) bind(bindingComponent, view, R.layout.fragment_drawer_setting);
    }
}
