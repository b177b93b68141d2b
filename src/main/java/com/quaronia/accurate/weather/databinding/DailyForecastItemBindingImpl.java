/*
 * Fills a daily forecast row, binding only the day and night precipitation texts from the
 * forecast. setForecast stores the bean, sets dirty bit 0x1 and requests a rebind; invalidateAll
 * sets bit 0x4; setTimeZone only stores its value. executeBindings takes and clears the flags
 * under the lock and, if bit 0x1 or 0x4 is set, writes the same probability-with-percent string
 * into both texts. The other fourteen views are mapped by id and are not written here.
 */
package com.quaronia.accurate.weather.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.accurate.live.weather.forecast.R;
import com.wm.weather.accuapi.forecast.DailyForecastBean;

import java.util.TimeZone;

public class DailyForecastItemBindingImpl extends DailyForecastItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 3 to 16. Slots 1 and 2 are the bound day and night precipitation texts,
        // and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_date, 3);
        sViewsWithIds.put(R.id.tv_week, 4);
        sViewsWithIds.put(R.id.tv_day, 5);
        sViewsWithIds.put(R.id.ly_day_icon, 6);
        sViewsWithIds.put(R.id.img_day_icon, 7);
        sViewsWithIds.put(R.id.tv_day_temp, 8);
        sViewsWithIds.put(R.id.tv_day_desc, 9);
        sViewsWithIds.put(R.id.tv_sunrise, 10);
        sViewsWithIds.put(R.id.tv_night, 11);
        sViewsWithIds.put(R.id.ly_night_icon, 12);
        sViewsWithIds.put(R.id.img_night_icon, 13);
        sViewsWithIds.put(R.id.tv_night_temp, 14);
        sViewsWithIds.put(R.id.tv_night_desc, 15);
        sViewsWithIds.put(R.id.tv_sunset, 16);
    }
    /**
     * All bits set until invalidateAll in the constructor narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public DailyForecastItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots: the root, the two precipitation texts and the fourteen views found by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DailyForecastItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor's parameters, so the slot numbers appear out
        // of order; e.g. tvDayPrecipitation is bindings[1] and tvNightPrecipitation is
        // bindings[2].
        super(bindingComponent, root, 0
            , (com.quaronia.accurate.weather.widget.AnimatedImageView) bindings[7]
            , (com.quaronia.accurate.weather.widget.AnimatedImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[3]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[5]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[9]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[1]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[8]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[11]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[15]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[2]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[14]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[10]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[16]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDayPrecipitation.setTag(null);
        this.tvNightPrecipitation.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit, above the forecast bit 0x1; no code in this class
                // sets bit 0x2.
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
        // 2 is the id of the forecast variable, 3 that of timeZone
        if (2 == variableId) {
            setForecast((DailyForecastBean) variable);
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
    public void setForecast(@Nullable DailyForecastBean forecast) {
        this.forecast = forecast;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 2 is the forecast variable's id, the same one that setVariable dispatches on.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setTimeZone(@Nullable TimeZone timeZone) {
        // Only stores the zone; no dirty bit is set, no rebind is requested, and executeBindings
        // never reads it.
        this.timeZone = timeZone;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String concatTvDayPrecipitationTvDayPrecipitationPercent = null;
        int forecastPrecipitationProbability = 0;
        java.lang.String concatTvNightPrecipitationTvNightPrecipitationPercent = null;
        com.wm.weather.accuapi.forecast.DailyForecastBean forecast = this.forecast;

        // Mask 0x5 covers the forecast bit and the invalidate-all bit. A null forecast falls back
        // to 0, so both texts read "0%"; a probability of 40 gives "40%" in each.
        if ((dirtyFlags & 0x5L) != 0) {
                // read forecast.precipitationProbability
                forecastPrecipitationProbability = (forecast != null) ? forecast.getPrecipitationProbability() : 0;

                // read (forecast.precipitationProbability) + ("%")
                concatTvDayPrecipitationTvDayPrecipitationPercent = forecastPrecipitationProbability + "%";
                // read (forecast.precipitationProbability) + ("%")
                concatTvNightPrecipitationTvNightPrecipitationPercent = forecastPrecipitationProbability + "%";
        }
        // Day and night receive the same value, since both strings are built from the single
        // precipitationProbability.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDayPrecipitation, concatTvDayPrecipitationTvDayPrecipitationPercent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNightPrecipitation, concatTvNightPrecipitationTvNightPrecipitationPercent);
        }
    }
}
