/*
 * Builds the concrete daily detail binding. It makes one mapBindings pass over the inflated tree,
 * which fills an array indexed by the sViewsWithIds table. The private constructor then casts each
 * slot to its view type and hands it to the abstract parent. No variables or observed fields exist
 * here, so the dirty flag only records that a rebind is pending. The constructor's invalidateAll
 * sets the flag and schedules a rebind, and executeBindings clears it without touching any view.
 */
package com.quaronia.accurate.weather.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.widget.AnimatedImageView;
import com.quaronia.accurate.weather.widget.CustomTextView;
import com.quaronia.accurate.weather.widget.SunMoonRiseSetView2;

public class DailyDetailBindingImpl extends DailyDetailBinding {

    @Nullable
    private static final  ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. The 18 ids take slots 1
     * to 18, and slot 0 holds the root, which is read into scrollRoot.
     */
    @Nullable
    private static final  SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ly_moon_phase, 1);
        sViewsWithIds.put(R.id.img_moon_phase, 2);
        sViewsWithIds.put(R.id.tv_moon_phase_desc, 3);
        sViewsWithIds.put(R.id.view_sun, 4);
        sViewsWithIds.put(R.id.tv_max_temp, 5);
        sViewsWithIds.put(R.id.tv_min_temp, 6);
        sViewsWithIds.put(R.id.tv_day_desc, 7);
        sViewsWithIds.put(R.id.img_weather_day, 8);
        sViewsWithIds.put(R.id.tv_feel_like_day, 9);
        sViewsWithIds.put(R.id.tv_wind_day, 10);
        sViewsWithIds.put(R.id.tvUvTitle, 11);
        sViewsWithIds.put(R.id.tvUv, 12);
        sViewsWithIds.put(R.id.tv_rain_day, 13);
        sViewsWithIds.put(R.id.tv_night_desc, 14);
        sViewsWithIds.put(R.id.img_weather_night, 15);
        sViewsWithIds.put(R.id.tv_feel_like_night, 16);
        sViewsWithIds.put(R.id.tv_wind_night, 17);
        sViewsWithIds.put(R.id.tv_rain_night, 18);
    }
    @NonNull
    private final NestedScrollView scrollRoot;

    public DailyDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size: the root plus the 18 ids in sViewsWithIds. Adding an id to the
        // table needs this count raised and a matching cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DailyDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot the table gave that id. For example, R.id.img_moon_phase was
        // put at 2, so bindings[2] becomes moonPhaseImage, the first view argument. If the layout
        // has a view of another type at that id, the cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (AnimatedImageView) bindings[8]
            , (AnimatedImageView) bindings[15]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[7]
            , (CustomTextView) bindings[9]
            , (CustomTextView) bindings[16]
            , (CustomTextView) bindings[5]
            , (CustomTextView) bindings[6]
            , (CustomTextView) bindings[3]
            , (TextView) bindings[14]
            , (CustomTextView) bindings[13]
            , (CustomTextView) bindings[18]
            , (CustomTextView) bindings[12]
            , (CustomTextView) bindings[11]
            , (CustomTextView) bindings[10]
            , (CustomTextView) bindings[17]
            , (SunMoonRiseSetView2) bindings[4]
            );
        this.scrollRoot = (NestedScrollView) bindings[0];
        // Clears the root view's plain tag once mapping is done. The binding itself is stored on
        // the root separately by setRootTag.
        this.scrollRoot.setTag(null);
        // Stores this binding on the root view, so a later bindView or DataBindingUtil.getBinding
        // on that view returns it instead of mapping again.
        setRootTag(root);
        // Called only after every field is assigned, because the rebind it schedules can run
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every access to mDirtyFlags locks this binding, so this write cannot interleave with the
        // read-and-reset in executeBindings.
        synchronized(this) {
                // Bit 0 is the only flag, and setting it marks the whole layout as needing a
                // rebind.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock. requestRebind schedules executeBindings rather than running it
        // inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until executeBindings runs, because the flag starts at
        // all ones and invalidateAll then sets it to 1.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and value and stores nothing; this binding has no variable
        // fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With localFieldCount 0, no field is observed, so the switch has no cases and every
        // change returns false, which triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads the flags and zeroes them under the lock. After this, hasPendingBindings returns
        // false until the next invalidateAll. No view is updated.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
