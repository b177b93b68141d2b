/*
 * Concrete binding for the hourly forecast row. It writes date and time text from the forecast's
 * epoch time and the time zone, writes the precipitation probability as a percentage, and applies
 * the time format to the time view. Each setter ORs its own bit into mDirtyFlags, notifies its
 * property id and requests a rebind. executeBindings then takes the bits and recomputes only what
 * they cover. Bit 0x4 stands for a full refresh set by invalidateAll; it is also the only case in
 * which the time format is reapplied.
 */
package com.quaronia.accurate.weather.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.binding.FontBindingAdapter;
import com.quaronia.accurate.weather.display.DateFormatUtils;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;

import java.util.TimeZone;

public class HourlyForecastItemBindingImpl extends HourlyForecastItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only tv_temp and img_animated_icon are mapped by id, to slots 4 and 5; slots 1 to 3 hold
        // the text views whose tags the constructor clears.
        sViewsWithIds.put(R.id.tv_temp, 4);
        sViewsWithIds.put(R.id.img_animated_icon, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HourlyForecastItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, precipitation at 1, date at 2, time at 3, temperature at 4 and
        // icon at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HourlyForecastItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.quaronia.accurate.weather.widget.AnimatedImageView) bindings[5]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[3]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[1]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[4]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTime.setTag(null);
        this.tvPrecipitation.setTag(null);
        this.tvDate.setTag(null);
        setRootTag(root);
        // Starts at the full-refresh bit, so the first pass fills every bound view, including the
        // time format.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside each mask that executeBindings tests (0x7, 0x5 and 0x4), so a
                // full refresh rewrites everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 3 route to the forecast and time zone setters; any other id returns false and
        // nothing is stored.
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
        this.mHourlyForecast = hourlyForecast;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setTimeZone(@Nullable TimeZone timeZone) {
        this.mTimeZone = timeZone;
        synchronized(this) {
            // Bit 0x2 is covered only by the 0x7 mask, so a new time zone refreshes the date and
            // time text but leaves the precipitation text untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing together under the lock keeps a concurrent setter's bit for the
            // next pass.
            mDirtyFlags = 0;
        }
        int hourlyForecastPrecipitationProbability = 0;
        HourlyForecastModel hourlyForecastModel = mHourlyForecast;
        TimeZone timeZone = mTimeZone;
        String hourlyForecastPrecipitationProbabilityPercent = null;
        String timeText = null;
        String dateText = null;

        // 0x7 matches any change; the date and time text depend on both the model and the time
        // zone, so either bit recomputes them.
        if ((dirtyFlags & 0x7l) != 0) {
            // 0x5 is the forecast bit plus the full-refresh bit; a probability of 70 gives "70%",
            // and a null forecast gives "0%".
            if ((dirtyFlags & 0x5l) != 0) {
                if (hourlyForecastModel != null) {
                    hourlyForecastPrecipitationProbability = hourlyForecastModel.getPrecipitationProbability();
                }
                // precipitation probability shown as a percentage
                hourlyForecastPrecipitationProbabilityPercent = (hourlyForecastPrecipitationProbability) + "%";
            }

            // With a null forecast the epoch stays 0L, and that value is passed to DateFormatUtils
            // together with the time zone, which may also be null.
            long hourlyForecastEpochDateTime = 0L;
            if (hourlyForecastModel != null) {
                hourlyForecastEpochDateTime = hourlyForecastModel.getEpochDateMillies();
            }
            dateText = DateFormatUtils.getDate(hourlyForecastEpochDateTime, timeZone);
            timeText = DateFormatUtils.getTimeStr(hourlyForecastEpochDateTime, timeZone);
        }
        // batch finished
        if ((dirtyFlags & 0x7l) != 0) {
            TextViewBindingAdapter.setText(this.tvTime, timeText);
            TextViewBindingAdapter.setText(this.tvDate, dateText);
        }
        if ((dirtyFlags & 0x4l) != 0) {
            // The value of DateFormatUtils.is24HourFormat is read only on a full refresh, so a
            // later change in it takes effect after invalidateAll.
            FontBindingAdapter.bindTimeFormat(this.tvTime, DateFormatUtils.is24HourFormat());
        }
        if ((dirtyFlags & 0x5l) != 0) {
            TextViewBindingAdapter.setText(this.tvPrecipitation, hourlyForecastPrecipitationProbabilityPercent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hourlyForecast
        flag 1 (0x2L): timeZone
        flag 2 (0x4L): null
    flag mapping end*/
}
