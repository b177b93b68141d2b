/*
 * Concrete binding for the notification-theme dialog. It finds the root RelativeLayout, the
 * preview image and the apply button in the inflated view and passes the two child views to the
 * abstract parent. No variables are bound, so the dirty-flag cycle does no work: the constructor
 * marks the binding dirty and requests a rebind, and executeBindings only clears the flag. Every
 * read or write of dirtyFlags synchronizes on the binding.
 */
package com.quaronia.accurate.weather.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.widget.RatioImageView;

public class NotificationThemeDialogBindingImpl extends NotificationThemeDialogBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Maps view ids to slots in the bindings array. Slot 0 holds the root, which is why
        // mapBindings is given a size of 3.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.img_preview, 1);
        viewsWithIds.put(R.id.btn_apply, 2);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    public NotificationThemeDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private NotificationThemeDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] and bindings[1] follow the slots assigned in viewsWithIds; if those slots
        // were swapped, the wrong view would be cast.
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (RatioImageView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root; setRootTag then links this
        // binding to the root view so it can be looked up later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
