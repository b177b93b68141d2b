/*
 * Holds the four views of the item_widget layout (an icon, a tag image, a status image and a
 * title) along with the NavigationItem bound to them. An instance is made by inflating the layout
 * with an inflate overload or by binding an already inflated view with bindView. Both routes run
 * through DataBindingUtil, which returns a concrete subclass that passes the located views into
 * the constructor. The model is set only through the abstract setWidgetModel, whose effect on the
 * views is left to that subclass.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.model.NavigationItem;
import com.quaronia.accurate.weather.widget.RatioImageView;

public abstract class WidgetBinding extends ViewDataBinding {
  @NonNull
  public final RatioImageView imgIcon;

  @NonNull
  public final ImageView imgTag;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Bindable property, read back through getWidgetModel.
   */
  @Bindable
  protected NavigationItem widgetModel;

  /**
   * All four views are final and must be located inside _root before this constructor runs.
   */
  protected WidgetBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RatioImageView imgIcon, ImageView imgTag, ImageView imgStatus, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.imgTag = imgTag;
    this.imgStatus = imgStatus;
    this.tvTitle = tvTitle;
  }

  public abstract void setWidgetModel(@Nullable NavigationItem widgetModel);

  @Nullable
  public NavigationItem getWidgetModel() {
    return widgetModel;
  }

  @NonNull
  public static WidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so it behaves like the four-argument form called with that
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return DataBindingUtil.<WidgetBinding>inflate(inflater, R.layout.item_widget, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static WidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Detached inflation: there is no parent, so there are no parent layout parameters.
    return DataBindingUtil.<WidgetBinding>inflate(inflater, R.layout.item_widget, null, false, bindingComponent);
  }

  public static WidgetBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static WidgetBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only for a view inflated from item_widget.
    return (WidgetBinding)bind(bindingComponent, view, R.layout.item_widget);
  }
}
