/*
 * Concrete binding that shows an hourly forecast's date and time as text. setHourlyForecast and
 * setTimeZone each store their value, set their own dirty bit (0x1 or 0x2) and request a rebind,
 * while invalidateAll sets 0x4. executeBindings takes and clears the flags and formats the
 * forecast's epoch milliseconds in the bound zone through DateFormatUtils into a date string and a
 * time string. It writes both texts and, only on a full rebind, also applies the time font style.
 * The weather image and the temperature view are exposed but not written here.
 */
package com.quaronia.accurate.weather.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.binding.FontBindingAdapter;
import com.quaronia.accurate.weather.display.DateFormatUtils;
import com.quaronia.accurate.weather.widget.AnimatedImageView;
import com.quaronia.accurate.weather.widget.CustomTextView;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;

import java.util.TimeZone;

public class WeatherLockerHoursBindingImpl extends WeatherLockerHoursBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only these two views are found by id, taking slots 3 and 4; the root, date and time in slots
    // 0 to 2 are found by tag.
    sViewsWithIds.put(R.id.img_weather, 3);
    sViewsWithIds.put(R.id.tv_hours_temp, 4);
  }

  // bit 0: hourlyForecast changed, bit 1: timeZone changed, bit 2: full rebind
  private long mDirtyFlags = -1L;

  public WeatherLockerHoursBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the slot count: 0 root layout, 1 date, 2 time, 3 image, 4 temperature.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private WeatherLockerHoursBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are cast in the base constructor's order, so the sequence reads 3, 0, 2, 4, 1.
    super(bindingComponent, root, 0
        , (AnimatedImageView) bindings[3]
        , (LinearLayout) bindings[0]
        , (CustomTextView) bindings[2]
        , (CustomTextView) bindings[4]
        , (CustomTextView) bindings[1]
    );
    // Tags are cleared only on the three views that were found by tag.
    this.rootLayout.setTag(null);
    this.tvHoursTime.setTag(null);
    this.tvHoursDate.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Leaves only the full-rebind bit set; other pending bits are dropped, but the 0x4 bit alone
      // still redoes every update in executeBindings.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Ids 2 and 3 are the same property ids the two setters pass to notifyPropertyChanged.
    if (2 == variableId) {
      setHourlyForecast((HourlyForecastModel) variable);
    }
    else if (3 == variableId) {
      setTimeZone((TimeZone) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHourlyForecast(@Nullable HourlyForecastModel hourlyForecast) {
    this.hourlyForecast = hourlyForecast;
    synchronized (this) {
      // Bit 0x1 marks the forecast as changed.
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners on property id 2 before the rebind is requested.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setTimeZone(@Nullable TimeZone timeZone) {
    this.timeZone = timeZone;
    synchronized (this) {
      // Bit 0x2 marks the zone as changed; it refreshes the same texts as the forecast bit.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HourlyForecastModel hourlyForecast = this.hourlyForecast;
    // Stays 0 when no forecast is bound, and that 0 is still passed on for formatting.
    long hourlyForecastEpochDateMillies = 0;
    java.util.TimeZone timeZone = this.timeZone;
    java.lang.String hoursDateText = null;
    java.lang.String hoursTimeText = null;

    // Any of the three bits reformats both texts; for example, flags 0x2 after a zone change
    // alone.
    if ((dirtyFlags & 0x7L) != 0) {

      if (hourlyForecast != null) {
        // read hourlyForecast.epochDateMillies
        hourlyForecastEpochDateMillies = hourlyForecast.getEpochDateMillies();
      }

      // The date and the time come from the same millis and zone, so the two texts describe the
      // same moment.
      hoursDateText = DateFormatUtils.getDate(hourlyForecastEpochDateMillies, timeZone);
      hoursTimeText = DateFormatUtils.getTimeStr(hourlyForecastEpochDateMillies, timeZone);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      TextViewBindingAdapter.setText(this.tvHoursTime, hoursTimeText);
      TextViewBindingAdapter.setText(this.tvHoursDate, hoursDateText);
    }
    // Only the full-rebind bit reapplies the font style; flags of 0x1 or 0x2 alone skip this
    // block.
    if ((dirtyFlags & 0x4L) != 0) {
      FontBindingAdapter.setFontStyle(this.tvHoursTime, DateFormatUtils.getTimeFontStyle());
    }
  }
}
