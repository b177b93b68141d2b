/*
 * Holds typed references to the views of the item_icon_set layout: a check image and six animated
 * weather icons. It also holds one bindable IconSetModel, which a concrete subclass shows on the
 * row. The inflate and bind factories all pass the item_icon_set layout id to DataBindingUtil,
 * with the default component when none is given. The model goes in through setIconSet and comes
 * back through getIconSet.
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
import com.quaronia.accurate.weather.model.IconSetModel;
import com.quaronia.accurate.weather.widget.AnimatedImageView;

public abstract class IconSetItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final AnimatedImageView imgClear;

  @NonNull
  public final AnimatedImageView imgClearCloudy;

  @NonNull
  public final AnimatedImageView imgClearNight;

  @NonNull
  public final AnimatedImageView imgCloudy;

  @NonNull
  public final AnimatedImageView imgRain;

  @NonNull
  public final AnimatedImageView imgStorm;

  /**
   * Last model given to setIconSet; it may be null, and the subclass reads it when rebinding.
   */
  @Bindable
  protected IconSetModel mIconSet;

  /**
   * Receives the check image and the six icon views that the subclass looks up in the inflated
   * layout; they are final, so they are set once.
   */
  protected IconSetItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgCheck, AnimatedImageView imgClear,
      AnimatedImageView imgClearCloudy, AnimatedImageView imgClearNight,
      AnimatedImageView imgCloudy, AnimatedImageView imgRain, AnimatedImageView imgStorm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCheck = imgCheck;
    this.imgClear = imgClear;
    this.imgClearCloudy = imgClearCloudy;
    this.imgClearNight = imgClearNight;
    this.imgCloudy = imgCloudy;
    this.imgRain = imgRain;
    this.imgStorm = imgStorm;
  }

  /**
   * Implementations store the model and schedule a rebind, so the row shows the new model's data.
   */
  public abstract void setIconSet(@Nullable IconSetModel iconSet);

  @Nullable
  public IconSetModel getIconSet() {
    return mIconSet;
  }

  @NonNull
  public static IconSetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IconSetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // DataBindingUtil chooses the binding class from the layout id; the cast depends on that class
    // extending this one.
    return ((IconSetItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_icon_set, root, attachToRoot, component));
  }

  @NonNull
  public static IconSetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IconSetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ((IconSetItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_icon_set, null, false, component));
  }

  public static IconSetItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IconSetItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Creates a binding for a view that was already inflated, which is expected to come from
    // item_icon_set.
    return (IconSetItemBinding)bind(component, view, R.layout.item_icon_set);
  }
}
