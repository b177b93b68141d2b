/*
 * Gives typed access to the five views of the item_weather_locker_hours layout and carries two
 * bound values, an HourlyForecastModel and a TimeZone. The concrete subclass passes the forecast's
 * time together with this zone into the date and time texts, so changing either value refreshes
 * both texts. The inflate overloads create the layout with its binding, and bindView attaches to
 * an existing view. Each of them passes through DataBindingUtil, using the default component
 * unless one is given.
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
import android.widget.LinearLayout;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.widget.AnimatedImageView;
import com.quaronia.accurate.weather.widget.CustomTextView;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;

import java.util.TimeZone;

public abstract class WeatherLockerHoursBinding extends ViewDataBinding {
  @NonNull
  public final AnimatedImageView imgWeather;

  /**
   * The subclass fills this field from slot 0, which is the layout's root view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CustomTextView tvHoursTime;

  @NonNull
  public final CustomTextView tvHoursTemp;

  @NonNull
  public final CustomTextView tvHoursDate;

  /**
   * Bindable; the subclass reads its epoch time on each rebind.
   */
  @Bindable
  protected HourlyForecastModel hourlyForecast;

  /**
   * Bindable zone used together with the time of hourlyForecast; it may be null and is passed on
   * unchanged.
   */
  @Bindable
  protected TimeZone timeZone;

  /**
   * Takes five views in a fixed order (image, root layout, time, temperature, date); the subclass
   * must cast its slots in this order.
   */
  protected WeatherLockerHoursBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AnimatedImageView imgWeather, LinearLayout rootLayout,
      CustomTextView tvHoursTime, CustomTextView tvHoursTemp, CustomTextView tvHoursDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgWeather = imgWeather;
    this.rootLayout = rootLayout;
    this.tvHoursTime = tvHoursTime;
    this.tvHoursTemp = tvHoursTemp;
    this.tvHoursDate = tvHoursDate;
  }

  public abstract void setHourlyForecast(@Nullable HourlyForecastModel hourlyForecast);

  public abstract void setTimeZone(@Nullable TimeZone timeZone);

  @Nullable
  public HourlyForecastModel getHourlyForecast() {
    return hourlyForecast;
  }

  @Nullable
  public TimeZone getTimeZone() {
    return timeZone;
  }

  @NonNull
  public static WeatherLockerHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WeatherLockerHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true, the inflated view is added to root.
    return DataBindingUtil.<WeatherLockerHoursBinding>inflate(inflater, R.layout.item_weather_locker_hours, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static WeatherLockerHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WeatherLockerHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached, with no parent and no parent layout parameters.
    return DataBindingUtil.<WeatherLockerHoursBinding>inflate(inflater, R.layout.item_weather_locker_hours, null, false, bindingComponent);
  }

  public static WeatherLockerHoursBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static WeatherLockerHoursBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only for a view inflated from item_weather_locker_hours.
    return (WeatherLockerHoursBinding)bind(bindingComponent, view, R.layout.item_weather_locker_hours);
  }
}
