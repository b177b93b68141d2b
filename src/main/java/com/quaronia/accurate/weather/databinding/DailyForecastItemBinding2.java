/*
 * Holds typed references to the views of the item_daily_forecast layout, plus two bindable inputs,
 * a daily forecast bean and a time zone, which a concrete subclass writes onto those views.
 * Callers get an instance from one of the static inflate or bind factories. Each factory resolves
 * to DataBindingUtil with the item_daily_forecast layout id. Callers then pass data in through the
 * abstract setters. The getters return whatever the protected fields last held. Overloads without
 * a DataBindingComponent use DataBindingUtil's default component.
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
import com.wm.weather.accuapi.forecast.DailyForecastBean;

import java.util.TimeZone;

public abstract class DailyForecastItemBinding2 extends ViewDataBinding {
  @NonNull
  public final AnimatedImageView imgAnimatedIcon;

  @NonNull
  public final CustomTextView tvDate;

  @NonNull
  public final CustomTextView tvPrecipitation;

  @NonNull
  public final CustomTextView tvTempMaxMin;

  @NonNull
  public final CustomTextView tvDayDesc;

  @NonNull
  public final CustomTextView tvWeek;

  /**
   * Last bean given to setDailyForecast; subclasses read it during a rebind, and it may be null.
   */
  @Bindable
  protected DailyForecastBean mDailyForecast;

  @Bindable
  protected TimeZone mTimeZone;

  /**
   * The subclass looks up the six widgets in the inflated layout and passes them in; the fields
   * are final, so they are assigned only here.
   */
  protected DailyForecastItemBinding2(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AnimatedImageView imgAnimatedIcon, CustomTextView tvDate,
      CustomTextView tvPrecipitation, CustomTextView tvTempMaxMin, CustomTextView tvDayDesc,
      CustomTextView tvWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAnimatedIcon = imgAnimatedIcon;
    this.tvDate = tvDate;
    this.tvPrecipitation = tvPrecipitation;
    this.tvTempMaxMin = tvTempMaxMin;
    this.tvDayDesc = tvDayDesc;
    this.tvWeek = tvWeek;
  }

/**
 * Implementations store the bean in mDailyForecast and decide whether the views need to be
 * rebound.
 */
public abstract void setDailyForecast(@Nullable DailyForecastBean dailyForecast);

  @Nullable
  public DailyForecastBean getDailyForecast() {
    return mDailyForecast;
  }

public abstract void setTimeZone(@Nullable TimeZone timeZone);

  @Nullable
  public TimeZone getTimeZone() {
    return mTimeZone;
  }

  @NonNull
  public static DailyForecastItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DailyForecastItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // DataBindingUtil picks the binding class from the layout id, and the cast relies on that
    // class extending this one.
    return ((DailyForecastItemBinding2)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_daily_forecast, root, attachToRoot, component));
  }

  @NonNull
  public static DailyForecastItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DailyForecastItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the inflated row is returned detached, for the
    // caller to add to a container.
    return ((DailyForecastItemBinding2)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_daily_forecast, null, false, component));
  }

  public static DailyForecastItemBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DailyForecastItemBinding2 bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view that was already inflated instead of creating one; the view is expected to come
    // from item_daily_forecast.
    return (DailyForecastItemBinding2)bind(component, view, R.layout.item_daily_forecast);
  }
}
