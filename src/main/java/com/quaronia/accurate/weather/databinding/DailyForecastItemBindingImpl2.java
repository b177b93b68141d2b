/*
 * Concrete binding for the daily forecast row. It finds the layout's views once, at construction,
 * and keeps pending changes as bits in mDirtyFlags. On executeBindings it copies the forecast's
 * precipitation probability and day description into two text views. A setter marks its bit and
 * requests a rebind. Later, executeBindings takes and clears the bits under the object lock, and
 * it writes to the views only when a relevant bit was set.
 */
package com.quaronia.accurate.weather.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.accurate.live.weather.forecast.R;
import com.wm.weather.accuapi.forecast.DailyForecastBean;

import java.util.TimeZone;

public class DailyForecastItemBindingImpl2 extends DailyForecastItemBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-referenced view to its slot in the array that mapBindings fills; slots 0 to
        // 2 are not listed here and hold the root and the two text views this class writes to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_week, 3);
        sViewsWithIds.put(R.id.tv_date, 4);
        sViewsWithIds.put(R.id.img_animated_icon, 5);
        sViewsWithIds.put(R.id.tv_temp_max_min, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DailyForecastItemBindingImpl2(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, precipitation at 1, day description at 2, and the four
        // id-mapped views at 3 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DailyForecastItemBindingImpl2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable fields are registered, so onFieldChange has no ids to handle. The
        // array indices follow sViewsWithIds; for example, tv_date is put at 4, so bindings[4] is
        // passed as tvDate.
        super(bindingComponent, root, 0
            , (com.quaronia.accurate.weather.widget.AnimatedImageView) bindings[5]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[4]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[1]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[6]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[2]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPrecipitation.setTag(null);
        this.tvDayDesc.setTag(null);
        setRootTag(root);
        // Starts with a full-refresh state, so the first executeBindings fills the text views even
        // if no setter was ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, leaves only bit 0x4, and 0x4 falls inside the 0x5 mask that
                // executeBindings tests, so both text views are rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that setters and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 3 are the numbers this binding uses for dailyForecast and timeZone; for any
        // other id it returns false, so a caller can tell the variable does not belong to this
        // layout.
        if (2 == variableId) {
            setDailyForecast((DailyForecastBean) variable);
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
    public void setDailyForecast(@Nullable DailyForecastBean dailyForecast) {
        this.mDailyForecast = dailyForecast;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 2 matches the id that setVariable routes to this setter.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setTimeZone(@Nullable TimeZone timeZone) {
        this.mTimeZone = timeZone;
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
            // Reading and zeroing in one locked step means a setter that runs during binding sets
            // a fresh bit and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        DailyForecastBean dailyForecastModel = mDailyForecast;

        String dailyForecastPrecipitationProbabilityPercent = null;
        int dailyForecastPrecipitationProbability = 0;
        String dailyForecastDayDesc = null;

        // 0x5 is the dailyForecast bit 0x1 plus the full-refresh bit 0x4. With a null bean, the
        // probability stays 0, the text becomes "0%" and the description is null; a probability of
        // 40 gives "40%".
        if ((dirtyFlags & 0x5l) != 0) {



                if (dailyForecastModel != null) {
                    dailyForecastPrecipitationProbability = dailyForecastModel.getPrecipitationProbability();
                    dailyForecastDayDesc = dailyForecastModel.getDayDesc();
                }


            // precipitation probability shown as a percentage
            dailyForecastPrecipitationProbabilityPercent = (dailyForecastPrecipitationProbability) + "%";
        }
        // batch finished
        if ((dirtyFlags & 0x5l) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrecipitation, dailyForecastPrecipitationProbabilityPercent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDayDesc, dailyForecastDayDesc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dailyForecast
        flag 2 (0x4L): null
    flag mapping end*/
}
