/*
 * Maps the holder_weather_current tree into eleven slots. It keeps the root, the condition label
 * and the icon as private views and passes the other eight to the parent. setCurrentCondition, or
 * setVariable with id 1, stores the model, sets bit 0x1 and requests a rebind, while invalidateAll
 * sets bit 0x2. executeBindings takes and clears the flags under the lock, reads the model once
 * and writes both views. Several changes made before a frame therefore collapse into one pass.
 */
package com.quaronia.accurate.weather.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.accurate.live.weather.forecast.R;

/**
 * Binds a CurrentConditionModel to the current weather card: the condition text goes to
 * mboundView1 and its icon to mboundView2. Bit 0x1 marks a new condition, 0x2 a full rebind.
 */
public class CurrentWeatherBindingImpl extends CurrentWeatherBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views with ids are listed here. Slots 1 and 2 hold the expression views, which
        // mapBindings locates through their binding tags.
        sViewsWithIds.put(R.id.layout_alert, 3);
        sViewsWithIds.put(R.id.tv_alert, 4);
        sViewsWithIds.put(R.id.tv_temp, 5);
        sViewsWithIds.put(R.id.tv_unit, 6);
        sViewsWithIds.put(R.id.tv_real_feel, 7);
        sViewsWithIds.put(R.id.tv_precipitation, 8);
        sViewsWithIds.put(R.id.tv_temp_max, 9);
        sViewsWithIds.put(R.id.tv_temp_min, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.quaronia.accurate.weather.widget.CustomTextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces this with 0x2 before
     * any rebind.
     */
    private long mDirtyFlags = -1L;

    public CurrentWeatherBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: 0 is the root, 1 mboundView1, 2 mboundView2, 3 layoutAlert, 4 tvAlert, 5
        // tvTemp, 6 tvUnit, 7 tvRealFeel, 8 tvPrecipitation, 9 tvTempMax, 10 tvTempMin.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CurrentWeatherBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are cast in the parent's alphabetical order, so slot 8 becomes tvPrecipitation
        // and slot 6 becomes tvUnit.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[4]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[8]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[7]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[5]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[9]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[10]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.quaronia.accurate.weather.widget.CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which writes the label and the icon even when no condition has
        // been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 alone, so any pending 0x1 bit is dropped. This is harmless, because
                // the 0x3 mask still rebinds from mCurrentCondition.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false, which tells the caller that the variable does not belong to
        // this layout.
        if (1 == variableId) {
            setCurrentCondition((com.wm.weather.accuapi.current.CurrentConditionModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrentCondition(@Nullable com.wm.weather.accuapi.current.CurrentConditionModel currentCondition) {
        // The model is stored outside the lock. The flag update inside the lock is what
        // executeBindings later reads.
        this.mCurrentCondition = currentCondition;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 1, then schedules the rebind. Calling the setter twice
        // before a frame yields one pass that uses the latest model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // For example, construction gives 0x2 and a setter call before the frame adds 0x1.
        // dirtyFlags then becomes 0x3 and mDirtyFlags drops to 0.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied to a local so that the three reads below all come from the same model, even if
        // the setter runs again in the meantime.
        com.wm.weather.accuapi.current.CurrentConditionModel currentCondition = mCurrentCondition;
        java.lang.String currentConditionWeatherDesc = null;
        java.lang.String currentConditionIconId = null;
        boolean currentConditionDayTime = false;
        int weatherIconMapperGetWeatherIconMipmapCurrentConditionIconId = 0;

        // Mask 0x3 takes a new condition (0x1) or invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the defaults stay in place: null text and icon 0.
                if (currentCondition != null) {
                    // read currentCondition.weatherDesc
                    currentConditionWeatherDesc = currentCondition.getWeatherDesc();
                    // read currentCondition.iconId
                    currentConditionIconId = currentCondition.getIconId();
                    // read currentCondition.dayTime
                    currentConditionDayTime = currentCondition.isDayTime();

                    // read WeatherIconMapper.getWeatherIconMipmap(currentCondition.iconId, currentCondition.dayTime)
                    weatherIconMapperGetWeatherIconMipmapCurrentConditionIconId = com.quaronia.accurate.weather.display.WeatherIconMapper.getWeatherIconMipmap(currentConditionIconId, currentConditionDayTime);
                }
        }
        // Uses the same mask as above. The views are written only when one of these flags was set.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, currentConditionWeatherDesc);
            // 0 (no condition yet) clears the icon.
            this.mboundView2.setImageResource(weatherIconMapperGetWeatherIconMipmapCurrentConditionIconId);
        }
    }
}
