/*
 * Concrete binding that maps a LinearLayout root with an app bar, a toolbar and a container, and
 * hands those three views to AlertActivityBinding. It binds no variables and observes no fields.
 * Its rebind cycle only sets and clears one dirty bit: invalidateAll sets it and schedules a pass,
 * and executeBindings clears it.
 */
package com.quaronia.accurate.weather.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.accurate.live.weather.forecast.R;

public class MainActivityBindingImpl extends AlertActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();

        // Slot numbers feed the super call: the app bar goes to bindings[1], the toolbar to
        // bindings[2] and the container to bindings[3].
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(android.support.design.R.id.container, 3);
    }

    @NonNull
    private final android.widget.LinearLayout mRoot;
    private long mDirtyFlags = -1L;

    public MainActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns four slots, and slot 0 is the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes app bar, container and toolbar in that order, hence slots 1, 3, 2.
        // A mismatched slot would fail the cast during construction.
        super(bindingComponent, root, 0, (android.support.design.widget.AppBarLayout) bindings[1], (android.widget.FrameLayout) bindings[3], (android.support.v7.widget.Toolbar) bindings[2]);
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first pass, so hasPendingBindings is true until
        // that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
