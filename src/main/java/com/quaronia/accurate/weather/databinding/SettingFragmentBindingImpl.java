/*
 * Connects fragment_setting's four rows to a SettingFragment.SettingHandler. The constructor maps
 * fourteen views, clears the tags on the root and the rows, and creates four BindingClickListener
 * instances. Their ids, 1 to 4, pick the handler method in onClick. invalidateAll sets bit 0x2,
 * and the first executeBindings pass attaches the listeners. setHandler only sets bit 0x1 and
 * swaps mHandler, which onClick reads at click time. Every read and write of mDirtyFlags
 * synchronizes on this.
 */
package com.quaronia.accurate.weather.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.binding.callback.BindingClickListener;
import com.quaronia.accurate.weather.ui.setting.SettingFragment;

public class SettingFragmentBindingImpl extends SettingFragmentBinding implements BindingClickListener.BindingClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();

        // Each value is a slot in the bindings array. Slot 0, the root, and slots 1 to 4, the
        // rows, are not listed here.
        sViewsWithIds.put(R.id.tv_title_temp_unit, 5);
        sViewsWithIds.put(R.id.tv_temp_unit, 6);
        sViewsWithIds.put(R.id.tv_title_wind_unit, 7);
        sViewsWithIds.put(R.id.tv_wind_unit, 8);
        sViewsWithIds.put(R.id.tv_title_pressure_unit, 9);
        sViewsWithIds.put(R.id.tv_pressure_unit, 10);
        sViewsWithIds.put(R.id.tv_location, 11);
        sViewsWithIds.put(R.id.tv_location_name, 12);
        sViewsWithIds.put(R.id.tv_version, 13);
    }

    /**
     * Listener fields are declared in the order 4, 3, 1, 2, matching rows A to D, which they are
     * attached to in executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mClickListener4;
    @Nullable
    private final android.view.View.OnClickListener mClickListener3;
    @Nullable
    private final android.view.View.OnClickListener mClickListener1;
    @Nullable
    private final android.view.View.OnClickListener mClickListener2;
    @NonNull
    private final android.widget.RelativeLayout mRoot;
    /**
     * Bit 0x1 means a new handler and 0x2 a full invalidation. -1 sets every bit until the
     * constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public SettingFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: 0 is the root, 1 to 4 are the rows, and 5 to 13 are the id-mapped text
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private SettingFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the superclass parameter order, not array order. rowA is slot 4, rowB 3,
        // rowC 1 and rowD 2, then the texts are 11, 12, 10, 6, 9, 5, 7, 13, 8. A slot holding the
        // wrong view type fails the cast here.
        super(bindingComponent, root, 0, (android.widget.RelativeLayout) bindings[4], (android.widget.RelativeLayout) bindings[3], (android.widget.RelativeLayout) bindings[1], (android.widget.RelativeLayout) bindings[2], (com.quaronia.accurate.weather.widget.CustomTextView) bindings[11], (com.quaronia.accurate.weather.widget.CustomTextView) bindings[12], (com.quaronia.accurate.weather.widget.CustomTextView) bindings[10], (com.quaronia.accurate.weather.widget.CustomTextView) bindings[6], (com.quaronia.accurate.weather.widget.CustomTextView) bindings[9], (com.quaronia.accurate.weather.widget.CustomTextView) bindings[5], (com.quaronia.accurate.weather.widget.CustomTextView) bindings[7], (com.quaronia.accurate.weather.widget.CustomTextView) bindings[13], (com.quaronia.accurate.weather.widget.CustomTextView) bindings[8]);
        this.mRowA.setTag(null);
        this.mRowB.setTag(null);
        this.mRowC.setTag(null);
        this.mRowD.setTag(null);
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener4 = new BindingClickListener(this, 4);
        // Each id must match a case in onClick: 1 goes to onUnitTempClick, 2 to onUnitWindClick, 3
        // to onUnitPressureClick and 4 to onLocationClick.
        mClickListener3 = new BindingClickListener(this, 3);
        mClickListener1 = new BindingClickListener(this, 1);
        mClickListener2 = new BindingClickListener(this, 2);
        // Must come after the listeners are created. It sets 0x2 and schedules the pass that
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops a pending 0x1. This is harmless because executeBindings acts only
            // on 0x2.
            mDirtyFlags = 0x2L;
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
        // Only variable id 4 is recognized; others return false. A non-null value of another type
        // fails the cast.
        if (4 == variableId) {
            setHandler((SettingFragment.SettingHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable SettingFragment.SettingHandler handler) {
        this.mHandler = handler;
        synchronized (this) {
            // Sets 0x1, which executeBindings does not test. The requested pass leaves the
            // listeners as they are, and the new handler takes effect through onClick.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshot and cleared under the lock, so a setter running meanwhile marks
        // the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quaronia.accurate.weather.ui.setting.SettingFragment.SettingHandler handler = mHandler;
        // Listeners are attached only when 0x2 is set, that is on the first pass or after
        // invalidateAll. Row A then calls onLocationClick, B onUnitPressureClick, C
        // onUnitTempClick and D onUnitWindClick.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mRowA.setOnClickListener(mClickListener4);
            this.mRowB.setOnClickListener(mClickListener3);
            this.mRowC.setOnClickListener(mClickListener1);
            this.mRowD.setOnClickListener(mClickListener2);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never asks for a rebind.
        return false;
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id the click listener was created with
        com.quaronia.accurate.weather.ui.setting.SettingFragment.SettingHandler handler = mHandler;
        boolean handlerJavaLangObjectNull = false;

        // mHandler is read once into a local. True here means a handler is present; with none, the
        // click is dropped.
        handlerJavaLangObjectNull = (handler) != (null);
        // Example: tapping row C fires listener 1, so case 1 calls onUnitTempClick. An id with no
        // case does nothing.
        switch (sourceId) {
            case 1: {
                if (handlerJavaLangObjectNull) {
                    handler.onUnitTempClick();
                }
                break;
            }
            case 2: {
                if (handlerJavaLangObjectNull) {
                    handler.onUnitWindClick();
                }
                break;
            }
            case 3: {
                if (handlerJavaLangObjectNull) {
                    handler.onUnitPressureClick();
                }
                break;
            }
            case 4: {
                if (handlerJavaLangObjectNull) {
                    handler.onLocationClick();
                }
                break;
            }
        }
    }
}
