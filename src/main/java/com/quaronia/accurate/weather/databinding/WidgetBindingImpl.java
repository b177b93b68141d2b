/*
 * Fills a widget row's title from a NavigationItem. setWidgetModel stores the item, ORs in dirty
 * bit 0x1 and requests a rebind. invalidateAll sets bit 0x2. executeBindings takes and clears the
 * flags under the lock. When either bit was set, it reads the item's title and writes it to
 * tvTitle, and a null item writes a null title. The three image views are only found by id and are
 * never written here.
 */
package com.quaronia.accurate.weather.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.accurate.live.weather.forecast.R;

/**
 * Binds a NavigationItem to a widget preview row: tvTitle gets the item's title. The icon and the
 * tag are set by the adapter.
 */
public class WidgetBindingImpl extends WidgetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The three image views have ids but no expressions. They take slots 2 to 4, after the
        // tagged title in slot 1.
        sViewsWithIds.put(R.id.img_icon, 2);
        sViewsWithIds.put(R.id.img_tag, 3);
        sViewsWithIds.put(R.id.img_status, 4);
    }
    /**
     * The value -1 has both bits set, so a pending rebind is reported before the constructor's
     * invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public WidgetBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 5 slots: 0 is the root, 1 tvTitle, 2 imgIcon, 3 imgTag and 4 imgStatus.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WidgetBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.quaronia.accurate.weather.widget.RatioImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // tvTitle is not in sViewsWithIds and is mapped through its tag, so both tags are cleared
        // once the views are stored.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidateAll bit, and 0x1 marks a new widget model.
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
        // Only id 1 is known. Any other id returns false and leaves the model unchanged.
        boolean variableSet = true;
        // 1 is the id of the widgetModel variable
        if (1 == variableId) {
            // null is accepted. A value that is not a NavigationItem throws ClassCastException.
            setWidgetModel((com.quaronia.accurate.weather.model.NavigationItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWidgetModel(@Nullable com.quaronia.accurate.weather.model.NavigationItem widgetModel) {
        this.widgetModel = widgetModel;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so the next pass sees both causes.
            mDirtyFlags |= 0x1L;
        }
        // Id 1 is the same id that setVariable routes here.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read after the lock is released. If setWidgetModel runs during this pass,
        // it sets 0x1 again, and the next pass picks up the new item.
        com.quaronia.accurate.weather.model.NavigationItem widgetModel = this.widgetModel;
        java.lang.String widgetModelTitle = null;

        // Mask 0x3 takes a new model (0x1) or invalidateAll (0x2). A null model leaves the title
        // empty.
        if ((dirtyFlags & 0x3L) != 0) {



                if (widgetModel != null) {
                    // read widgetModel.title
                    widgetModelTitle = widgetModel.title;
                }
        }
        // Example: after setWidgetModel, the flags are 0x1. Since 0x1 & 0x3 is non-zero, the title
        // is written. A second executeBindings with nothing new sees 0 and leaves tvTitle as it
        // is.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, widgetModelTitle);
        }
    }
}
