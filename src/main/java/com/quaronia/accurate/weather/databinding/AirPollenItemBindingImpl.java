/*
 * Binds one air-and-pollen entry to a row of two text views. setAirAndPollenBean stores the bean,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 and also requests
 * one. executeBindings later takes and clears the flags under the lock and, if either bit is set,
 * copies the bean's category and name into tvCategory and tvName. The flags field is the only
 * state the setters share with the binding pass, which is why every read and write of it is
 * synchronized.
 */
package com.quaronia.accurate.weather.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class AirPollenItemBindingImpl extends AirAndPollenItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public AirPollenItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses three slots: index 0 is the root RelativeLayout, 1 is tvName and 2 is tvCategory;
        // no view is looked up through an id table here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AirPollenItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[2]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCategory.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for "rebind everything"; executeBindings tests it together with
                // the bean bit through its 0x3 mask.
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
        // 1 is the id of the airAndPollenBean variable
        if (1 == variableId) {
            // Any other id returns false, so the caller learns that this layout has no such
            // variable; an object of another type passed with id 1 fails the cast with
            // ClassCastException.
            setAirAndPollenBean((com.wm.weather.accuapi.forecast.DailyForecastBean.AirAndPollenBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAirAndPollenBean(@Nullable com.wm.weather.accuapi.forecast.DailyForecastBean.AirAndPollenBean airAndPollenBean) {
        this.airAndPollenBean = airAndPollenBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        com.wm.weather.accuapi.forecast.DailyForecastBean.AirAndPollenBean airAndPollenBean = this.airAndPollenBean;
        java.lang.String airAndPollenBeanCategory = null;
        java.lang.String airAndPollenBeanName = null;

        // Mask 0x3 covers the bean bit 0x1 and the invalidate-all bit 0x2. With a null bean both
        // strings stay null, so both views are given null text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (airAndPollenBean != null) {
                    // read airAndPollenBean.category
                    airAndPollenBeanCategory = airAndPollenBean.getCategory();
                    // read airAndPollenBean.name
                    airAndPollenBeanName = airAndPollenBean.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategory, airAndPollenBeanCategory);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, airAndPollenBeanName);
        }
    }
}
