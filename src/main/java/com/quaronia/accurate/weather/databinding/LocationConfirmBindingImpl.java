/*
 * Wires the sheet's three clickable views to one click handler. The constructor maps five slots,
 * builds one BindingClickListener per view with ids 1 to 3, then calls invalidateAll. The first
 * executeBindings sees 0x2 and attaches the three callbacks, after which every click arrives in
 * onClick. setListener stores the listener, sets 0x1, notifies property 4 and requests a rebind.
 * Since executeBindings tests only 0x2, the listener can change at any time without re-attaching
 * anything.
 */
package com.quaronia.accurate.weather.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.binding.callback.BindingClickListener;

/**
 * Binds the location confirm sheet: yes, no and close call the listener's onConfirmed,
 * onRejected and onDismissed. Bit 0x1 marks a new listener, 0x2 a full rebind.
 */
public class LocationConfirmBindingImpl extends LocationConfirmBinding implements BindingClickListener.BindingClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only tv_desc is looked up by id, at slot 4. Slots 1 to 3 hold the three clickable views,
        // which mapBindings fills without an entry here.
        sViewsWithIds.put(R.id.tv_desc, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.quaronia.accurate.weather.widget.CustomTextView mboundView1;
    @NonNull
    private final com.quaronia.accurate.weather.widget.CustomTextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Both bits start set, so hasPendingBindings is true before the first pass.
     */
    private long mDirtyFlags = -1L;

    public LocationConfirmBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: 0 is the root, 1 mboundView1, 2 mboundView2, 3 mboundView3, 4 tvDesc.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LocationConfirmBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.quaronia.accurate.weather.widget.CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.quaronia.accurate.weather.widget.CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        mCallback2 = new BindingClickListener(this, 2);
        mCallback3 = new BindingClickListener(this, 3);
        // The three callbacks must exist before this call, because the rebind it requests attaches
        // them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x2 bit is set, which is the one executeBindings tests to attach the
                // click listeners.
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
        // Id 4 is the listener variable; passing another type under that id throws
        // ClassCastException at the cast.
        if (4 == variableId) {
            setListener((com.quaronia.accurate.weather.ui.main.LocationConfirmDialog.ConfirmListener) variable);
        }
        else {
            // Unknown ids report false, telling the caller the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.quaronia.accurate.weather.ui.main.LocationConfirmDialog.ConfirmListener listener) {
        this.mListener = listener;
        synchronized(this) {
            // Adds 0x1 alongside any pending 0x2. executeBindings ignores 0x1, so a listener
            // change by itself re-attaches nothing.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers that property 4 changed, the same id setVariable accepts.
        notifyPropertyChanged(4);
        // Schedules a pass even when only 0x1 is set; that pass just clears the flags unless 0x2
        // was still pending.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // For example, after construction and one setListener, the flags hold 0x3. This pass reads
        // 0x3, clears the field to 0 and attaches the listeners. A later setListener leaves only
        // 0x1, so its pass attaches nothing.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are set on a full rebind only: onClick reads the listener at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
        }
    }

    /**
     * Ids map as built in the constructor: 1 from mboundView1 calls onConfirmed, 2 from
     * mboundView2 calls onRejected, and 3 from the ImageView mboundView3 calls onDismissed; any
     * other id does nothing.
     */
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id the click listener was created with
        com.quaronia.accurate.weather.ui.main.LocationConfirmDialog.ConfirmListener listener = mListener;
        // With no listener set, clicks are dropped.
        boolean listenerJavaLangObjectNull = (listener) != (null);
        // Copying mListener into a local once means a setListener arriving during this call cannot
        // swap listeners between the null check and the call.
        switch(sourceId) {
            case 1: {
                if (listenerJavaLangObjectNull) {
                    listener.onConfirmed();
                }
                break;
            }
            case 2: {
                if (listenerJavaLangObjectNull) {
                    listener.onRejected();
                }
                break;
            }
            case 3: {
                if (listenerJavaLangObjectNull) {
                    listener.onDismissed();
                }
                break;
            }
        }
    }
}
