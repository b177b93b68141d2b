/*
 * Declares the two views of the notification-theme apply dialog, an apply button and a preview
 * image, plus static factories that build a binding for that layout. The inflate overloads without
 * a component call the ones that take one, passing DataBindingUtil's default component. All four
 * inflate R.layout.dialog_notification_theme_apply. The bind overloads wrap a view of that layout
 * that is already inflated. The data binding library picks the concrete subclass that fills the
 * view fields from the layout id.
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
import android.widget.Button;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.widget.RatioImageView;

public abstract class NotificationThemeDialogBinding extends ViewDataBinding {
  
    // views
    @NonNull
    public final Button applyButton;
    @NonNull
    public final RatioImageView previewImage;
    /**
     * The view fields are final and set only here, so a subclass has to pass in the views it found
     * in the layout. localFieldCount is the number of observable fields the binding watches.
     */
    protected NotificationThemeDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button applyButton
        , RatioImageView previewImage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.applyButton = applyButton;
        this.previewImage = previewImage;
    }
    @NonNull
    public static NotificationThemeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NotificationThemeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // The parent is null and attachToRoot is false, so the root's XML layout params are not
        // resolved against a container and the caller has to attach the view.
        return DataBindingUtil.<NotificationThemeDialogBinding>inflate(inflater, R.layout.dialog_notification_theme_apply, null, false, component);
    }
    @NonNull
    public static NotificationThemeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NotificationThemeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<NotificationThemeDialogBinding>inflate(inflater, R.layout.dialog_notification_theme_apply, root, attachToRoot, component);
    }
    public static NotificationThemeDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static NotificationThemeDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The lookup is done by layout id, so the view has to be the root of an inflated
        // dialog_notification_theme_apply layout.
        return (NotificationThemeDialogBinding)bind(component, view, R.layout.dialog_notification_theme_apply);
    }
}
