/*
 * Holds typed references to the views of the item_hourly_forest layout, plus two bindable inputs,
 * an hourly forecast model and a time zone, which a concrete subclass turns into text. The static
 * inflate and bind factories all end in DataBindingUtil with that layout id. The overloads without
 * a component use the default DataBindingComponent. After that, data goes in through the abstract
 * setters and comes back out of the protected fields through the getters.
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
import com.quaronia.accurate.weather.widget.AnimatedImageView;
import com.quaronia.accurate.weather.widget.CustomTextView;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;

import java.util.TimeZone;

public abstract class HourlyForecastItemBinding extends ViewDataBinding {
  @NonNull
  public final AnimatedImageView imgAnimatedIcon;

  @NonNull
  public final CustomTextView tvTime;

  @NonNull
  public final CustomTextView tvPrecipitation;

  @NonNull
  public final CustomTextView tvTemp;

  @NonNull
  public final CustomTextView tvDate;

  /**
   * Last model given to setHourlyForecast; it may be null and is read by the subclass when it
   * rebinds.
   */
  @Bindable
  protected HourlyForecastModel mHourlyForecast;

  /**
   * Time zone used together with the model's epoch time to produce the date and time text; it may
   * be null.
   */
  @Bindable
  protected TimeZone mTimeZone;

  /**
   * Receives the five widgets already found in the inflated layout by the subclass and keeps them
   * in final fields.
   */
  protected HourlyForecastItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AnimatedImageView imgAnimatedIcon, CustomTextView tvTime,
      CustomTextView tvPrecipitation, CustomTextView tvTemp, CustomTextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAnimatedIcon = imgAnimatedIcon;
    this.tvTime = tvTime;
    this.tvPrecipitation = tvPrecipitation;
    this.tvTemp = tvTemp;
    this.tvDate = tvDate;
  }

  /**
   * Implementations store the model and mark it changed, so the next binding pass recomputes what
   * depends on it.
   */
  public abstract void setHourlyForecast(@Nullable HourlyForecastModel hourlyForecast);

  @Nullable
  public HourlyForecastModel getHourlyForecast() {
    return mHourlyForecast;
  }

  public abstract void setTimeZone(@Nullable TimeZone timeZone);

  @Nullable
  public TimeZone getTimeZone() {
    return mTimeZone;
  }

  @NonNull
  public static HourlyForecastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HourlyForecastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The returned binding's class comes from the layout id, and the cast relies on it extending
    // this type.
    return ((HourlyForecastItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_hourly_forest, root, attachToRoot, component));
  }

  @NonNull
  public static HourlyForecastItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HourlyForecastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the row is returned detached and without a container's layout params.
    return ((HourlyForecastItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_hourly_forest, null, false, component));
  }

  public static HourlyForecastItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HourlyForecastItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view that was already inflated from item_hourly_forest rather than inflating a new
    // one.
    return (HourlyForecastItemBinding)bind(component, view, R.layout.item_hourly_forest);
  }
}
