/*
 * Holds typed references to the three views of the item_menu_city layout: a left icon, a right
 * icon and a text view. It declares no bindable variables, so callers set these views directly
 * through the public fields. The inflate and bind factories all resolve to DataBindingUtil with
 * the item_menu_city layout id, using the default component when none is given.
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
import android.widget.ImageView;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.widget.CustomTextView;

public abstract class MenuCityItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLeftIcon;

  @NonNull
  public final ImageView imgRightIcon;

  @NonNull
  public final CustomTextView tvText;

  /**
   * The three views come from the subclass, which finds them in the inflated layout, and are kept
   * in final fields.
   */
  protected MenuCityItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgLeftIcon, ImageView imgRightIcon, CustomTextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLeftIcon = imgLeftIcon;
    this.imgRightIcon = imgRightIcon;
    this.tvText = tvText;
  }

  @NonNull
  public static MenuCityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MenuCityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // DataBindingUtil picks the binding class from the layout id; the cast relies on that class
    // extending this one.
    return ((MenuCityItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_menu_city, root, attachToRoot, component));
  }

  @NonNull
  public static MenuCityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MenuCityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, so the row comes back detached for the caller to attach.
    return ((MenuCityItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_menu_city, null, false, component));
  }

  public static MenuCityItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MenuCityItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps an existing item_menu_city view rather than inflating a new one.
    return (MenuCityItemBinding)bind(component, view, R.layout.item_menu_city);
  }
}
