/*
 * Gives typed access to the views of the item_notification_theme layout and holds the
 * NotificationThemeModel bound to it. Callers get an instance in one of two ways: they inflate the
 * layout through an inflate overload, or they attach to an already inflated view with bindView.
 * Both routes go through DataBindingUtil and end in a concrete subclass that supplies the view
 * fields to the constructor. The model is written only through the abstract setter, so the
 * subclass decides whether setting it leads to a rebind.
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
import android.widget.RelativeLayout;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.model.NotificationThemeModel;
import com.quaronia.accurate.weather.widget.RatioImageView;

public abstract class NotificationThemeBinding extends ViewDataBinding {
  /**
   * Final reference to the layout's image view, taken by the subclass from its mapped views.
   */
  @NonNull
  public final RatioImageView img;

  @NonNull
  public final RelativeLayout lyUsingTag;

  @Bindable
  protected NotificationThemeModel themeModel;

  /**
   * _localFieldCount tells the base class how many observable fields this binding listens to; the
   * view arguments must already be found inside _root.
   */
  protected NotificationThemeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RatioImageView img, RelativeLayout lyUsingTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.lyUsingTag = lyUsingTag;
  }

  public abstract void setThemeModel(@Nullable NotificationThemeModel themeModel);

  @Nullable
  public NotificationThemeModel getThemeModel() {
    return themeModel;
  }

  @NonNull
  public static NotificationThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one has been set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return DataBindingUtil.<NotificationThemeBinding>inflate(inflater, R.layout.item_notification_theme, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static NotificationThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and attachToRoot false, so the inflated view has no parent layout
    // parameters and the caller must add it.
    return DataBindingUtil.<NotificationThemeBinding>inflate(inflater, R.layout.item_notification_theme, null, false, bindingComponent);
  }

  public static NotificationThemeBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static NotificationThemeBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must come from item_notification_theme, because the result of bind is cast to this
    // type.
    return (NotificationThemeBinding)bind(bindingComponent, view, R.layout.item_notification_theme);
  }
}
