/*
 * Binds the edit-location layout. It keeps four views as final fields plus one
 * EditLocationFragment.LocationHandler field marked @Bindable. Static factories inflate
 * fragment_edit_location or attach to an existing tree of it through the data binding library. The
 * handler is supplied separately after construction, through the abstract setLocationHandler that
 * each concrete binding implements.
 */
package com.quaronia.accurate.weather.databinding;

import android.databinding.Bindable;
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
import com.quaronia.accurate.weather.ui.setting.EditLocationFragment;
import com.quaronia.accurate.weather.widget.CustomTextView;

public abstract class EditLocationBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final CustomTextView cityNameEdit;
    @NonNull
    public final CustomTextView cityNameView;
    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    protected EditLocationFragment.LocationHandler locationHandler;

    /**
     * Parameter order (icon, recyclerView, cityNameView, cityNameEdit) differs from the field
     * order. cityNameView and cityNameEdit share the type CustomTextView, so swapping them
     * compiles but binds each field to the other view.
     */
    protected EditLocationBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView icon, RecyclerView recyclerView, CustomTextView cityNameView,
            CustomTextView cityNameEdit) {
        super(bindingComponent, root, localFieldCount);

        this.icon = icon;
        this.recyclerView = recyclerView;
        this.cityNameView = cityNameView;
        this.cityNameEdit = cityNameEdit;
    }

    /**
     * Abstract, so each concrete binding supplies the body; the annotation allows null.
     */
    public abstract void setLocationHandler(@Nullable EditLocationFragment.LocationHandler locationHandler);

    /**
     * Returns the field as it stands, which is null until something assigns it.
     */
    @Nullable
    public EditLocationFragment.LocationHandler getLocationHandler() {
        return locationHandler;
    }

    @NonNull
    public static EditLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The default component is null unless the app installed one with
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EditLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters, and a null root supplies
        // none.
        return DataBindingUtil
                .inflate(inflater, R.layout.fragment_edit_location, root, attachToRoot,
                        bindingComponent);
    }

    @NonNull
    public static EditLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EditLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent and no container layout parameters.
        return DataBindingUtil
                .inflate(inflater, R.layout.fragment_edit_location, null, false,
                        bindingComponent);
    }

    /**
     * Returns the binding already stored on the view if there is one, and otherwise creates one
     * for this layout.
     */
    public static EditLocationBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static EditLocationBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on bind building this layout's binding class for fragment_edit_location.
        return (EditLocationBinding) bind(bindingComponent, view, R.layout.fragment_edit_location);
    }
}
