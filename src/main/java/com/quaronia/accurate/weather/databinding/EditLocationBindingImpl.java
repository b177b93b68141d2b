/*
 * Binds the edit-location layout to an EditLocationFragment.LocationHandler. The constructor maps
 * seven views, creates two BindingClickListener instances with ids 1 and 2, and marks the binding
 * dirty. The first executeBindings pass attaches those listeners to the location container and the
 * add button. Each click then comes back through onClick, which picks the handler method by
 * listener id. setLocationHandler only stores the handler and sets bit 0x1, so swapping handlers
 * changes where clicks go without touching the views. Every read and write of mDirtyFlags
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
import com.quaronia.accurate.weather.ui.setting.EditLocationFragment;

public class EditLocationBindingImpl extends EditLocationBinding implements BindingClickListener.BindingClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views found by resource id. Each value is a slot in the bindings array, so
        // R.id.recycler_view lands in bindings[6].
        sViewsWithIds = new android.util.SparseIntArray();

        sViewsWithIds.put(R.id.ic_city_select, 3);
        sViewsWithIds.put(R.id.tv_location_name, 4);
        sViewsWithIds.put(R.id.tv_current_location, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }

    @NonNull
    private final android.widget.RelativeLayout mRoot;
    @NonNull
    private final android.widget.LinearLayout mLocationContainer;
    @Nullable
    private final android.view.View.OnClickListener mClickListener1;
    @NonNull
    private final android.support.design.widget.FloatingActionButton mAddButton;
    @Nullable
    private final android.view.View.OnClickListener mClickListener2;
    /**
     * Bit 0x1 marks a new handler and bit 0x2 a full invalidation. Starting at -1 sets every bit
     * until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public EditLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the inflated tree once and returns seven slots. Slots 0 to 2 hold the
        // views not listed in sViewsWithIds, and slots 3 to 6 hold the id-mapped ones. The private
        // constructor unpacks the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private EditLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the four id-mapped views in its own parameter order, slots 3, 6,
        // 5 and 4, not in array order. A wrong slot here fails with a ClassCastException during
        // construction.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[3], (android.support.v7.widget.RecyclerView) bindings[6], (com.quaronia.accurate.weather.widget.CustomTextView) bindings[5], (com.quaronia.accurate.weather.widget.CustomTextView) bindings[4]);
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag removes the marker the binding layer used to find this view while
        // mapping, which leaves the plain tag free for app code.
        this.mRoot.setTag(null);
        this.mLocationContainer = (android.widget.LinearLayout) bindings[1];
        this.mLocationContainer.setTag(null);
        this.mAddButton = (android.support.design.widget.FloatingActionButton) bindings[2];
        this.mAddButton.setTag(null);
        // Stores this binding on the root view, so later lookups on that view return it instead of
        // mapping the tree again.
        setRootTag(root);
        // listeners
        mClickListener1 = new BindingClickListener(this, 1);
        // Each listener carries its id and onClick switches on it, so these ids must match the
        // cases there: 1 for the location container, 2 for the add button.
        mClickListener2 = new BindingClickListener(this, 2);
        // Must come after the listeners are created. It sets bit 0x2 and schedules the first
        // executeBindings, and that pass is what attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR drops a pending 0x1. This is harmless because 0x1 alone
            // triggers no view work.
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
        // Only variable id 4 is accepted; any other id returns false and changes nothing. A
        // non-null value of another type fails the cast with a ClassCastException.
        if (4 == variableId) {
            setLocationHandler((EditLocationFragment.LocationHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLocationHandler(@Nullable EditLocationFragment.LocationHandler locationHandler) {
        this.locationHandler = locationHandler;
        synchronized (this) {
            // Bit 0x1 is set even though executeBindings tests only 0x2, so a handler change alone
            // schedules a pass that updates no view.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property id 4 changed before the rebind is
        // requested.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are snapshot and cleared under the lock, so a setter running during this
            // pass sets its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quaronia.accurate.weather.ui.setting.EditLocationFragment.LocationHandler locationHandler = this.locationHandler;
        // Listeners are attached only on the first pass or after invalidateAll. A new handler
        // needs no rebind because onClick reads locationHandler at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mLocationContainer.setOnClickListener(mClickListener1);
            this.mAddButton.setOnClickListener(mClickListener2);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so a field change never asks for
        // a rebind.
        return false;
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id the click listener was created with
        com.quaronia.accurate.weather.ui.setting.EditLocationFragment.LocationHandler locationHandler = this.locationHandler;
        boolean locationHandlerJavaLangObjectNull = false;

        // The handler is read once into a local, so a handler replaced mid-click is not seen
        // halfway. The flag is true when a handler is present; with none, the click is ignored.
        locationHandlerJavaLangObjectNull = (locationHandler) != (null);
        // An id that matches no case does nothing.
        switch (sourceId) {
            case 1: {
                if (locationHandlerJavaLangObjectNull) {
                    locationHandler.onLocationContainerClick();
                }
                break;
            }
            case 2: {
                if (locationHandlerJavaLangObjectNull) {
                    locationHandler.onAddButtonClick();
                }
                break;
            }
        }
    }
}
