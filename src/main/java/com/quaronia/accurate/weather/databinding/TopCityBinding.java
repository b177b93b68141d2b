/*
 * Holds the name and detail text views of the item_top_city layout together with the LocationModel
 * shown in them. The inflate overloads create the layout and its binding in one step, and bindView
 * attaches to an existing view. All of them go through DataBindingUtil, using the default
 * component unless the caller passes one. The subclass supplies the views and decides what setting
 * location does.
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

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.widget.CustomTextView;
import com.wm.weather.accuapi.location.LocationModel;

public abstract class TopCityBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvDetail;

  /**
   * Bindable property read through getLocation; the subclass's setter is the only writer shown.
   */
  @Bindable
  protected LocationModel location;

  /**
   * tvName and tvDetail must already be located inside _root.
   */
  protected TopCityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CustomTextView tvName, CustomTextView tvDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvDetail = tvDetail;
  }

  public abstract void setLocation(@Nullable LocationModel location);

  @Nullable
  public LocationModel getLocation() {
    return location;
  }

  @NonNull
  public static TopCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so this form and the four-argument form behave the same
    // when no component has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TopCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is false, root only supplies layout parameters.
    return DataBindingUtil.<TopCityBinding>inflate(inflater, R.layout.item_top_city, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static TopCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TopCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent; the caller must attach the returned root.
    return DataBindingUtil.<TopCityBinding>inflate(inflater, R.layout.item_top_city, null, false, bindingComponent);
  }

  public static TopCityBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static TopCityBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an item_top_city layout for the cast to hold.
    return (TopCityBinding)bind(bindingComponent, view, R.layout.item_top_city);
  }
}
