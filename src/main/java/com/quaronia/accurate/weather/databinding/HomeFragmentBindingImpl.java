/*
 * Concrete binding for fragment_home, with no variables and no observable fields. It only locates
 * three views and hands them to HomeFragmentBinding. The drawer is the root in slot 0, while the
 * view pager and the drawer container come from the id table. executeBindings just clears the
 * single dirty bit, since nothing in this layout is bound to data.
 */
package com.quaronia.accurate.weather.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.accurate.live.weather.forecast.R;

public class HomeFragmentBindingImpl extends HomeFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();

        // Values are array slots: view_pager goes to bindings[1] and container_drawer to
        // bindings[2].
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.container_drawer, 2);
    }

    private long mDirtyFlags = -1L;

    public HomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass order of container, drawer and view pager, so the
        // slots are passed as 2, 0, 1.
        super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[2], (android.support.v4.widget.DrawerLayout) bindings[0], (android.support.v4.view.ViewPager) bindings[1]);
        // mDrawer is bindings[0], the root, so its tag is cleared through the superclass field and
        // no separate root field is kept.
        this.mDrawer.setTag(null);
        setRootTag(root);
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
        // Clearing the bit is the whole pass. hasPendingBindings turns false, and there are no
        // bound expressions to evaluate.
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
