/*
 * Exposes the tag image and title text of the item_select_locatioin layout and holds the
 * CityLocation bound to it. Instances come from inflating that layout through an inflate overload,
 * or from binding an existing view with bindView. Each route passes through DataBindingUtil to a
 * concrete subclass that supplies the two views. Writing locationItem is left to that subclass
 * through the abstract setter, and reading it goes through getLocationItem.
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

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.model.CityLocation;
import com.quaronia.accurate.weather.widget.CustomTextView;

public abstract class SelectLocationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgTag;

  @NonNull
  public final CustomTextView tvTitle;

  @Bindable
  protected CityLocation locationItem;

  /**
   * Stores the views that have already been located; the base constructor receives the component,
   * the root and the count of observed fields.
   */
  protected SelectLocationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgTag, CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTag = imgTag;
    this.tvTitle = tvTitle;
  }

  public abstract void setLocationItem(@Nullable CityLocation locationItem);

  @Nullable
  public CityLocation getLocationItem() {
    return locationItem;
  }

  @NonNull
  public static SelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers without a custom component share one code
    // path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates and binds in one call; with attachToRoot true the inflated view is added to root.
    return DataBindingUtil.<SelectLocationBinding>inflate(inflater, R.layout.item_select_locatioin, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the view is inflated detached and without parent layout parameters.
    return DataBindingUtil.<SelectLocationBinding>inflate(inflater, R.layout.item_select_locatioin, null, false, bindingComponent);
  }

  public static SelectLocationBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static SelectLocationBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Works only for a view inflated from item_select_locatioin, because the result is cast to
    // this type.
    return (SelectLocationBinding)bind(bindingComponent, view, R.layout.item_select_locatioin);
  }
}
