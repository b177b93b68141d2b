/*
 * Locates the sun and moon card's three views by id and hands them to the parent binding. It keeps
 * the LinearLayout root for itself. Its only state is mDirtyFlags, guarded by the object's lock.
 * invalidateAll sets it to 0x1 and requests a rebind, hasPendingBindings reports whether it is
 * non-zero, and executeBindings zeroes it. The constructor calls invalidateAll last, once every
 * view is stored.
 */
package com.quaronia.accurate.weather.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.accurate.live.weather.forecast.R;

/**
 * Maps the sun and moon card. The layout has no expressions.
 */
public class SunMoonCardBindingImpl extends SunMoonCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers follow these ids. Slot 0 is the root.
        sViewsWithIds.put(R.id.sun_moon_view, 1);
        sViewsWithIds.put(R.id.img_moon_phase, 2);
        sViewsWithIds.put(R.id.tv_moon_phase, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits start set, so a rebind is pending before invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public SunMoonCardBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: 0 is the root, 1 sunMoonView, 2 imgMoonPhase, 3 tvMoonPhase.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SunMoonCardBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the parent's parameter order, not by index. Slot 2 becomes
        // imgMoonPhase, slot 1 becomes sunMoonView and slot 3 becomes tvMoonPhase. A view of the
        // wrong type throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.quaronia.accurate.weather.widget.SunMoonRiseSetView2) bindings[1]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[3]
            );
        // The root must be a LinearLayout, or this cast throws.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // There are no variables, so no id changes state, and the call still returns true.
        boolean variableSet = true;
            return variableSet;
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
            // Clearing the flags is all this does, and afterwards hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
}
