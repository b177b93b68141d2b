/*
 * Concrete binding for one icon set row. It locates the root, a title text view and the seven
 * images once, at construction. Later it writes the model's title into the text view whenever the
 * model changes or a full refresh is requested. setIconSet sets bit 0x1 and invalidateAll sets bit
 * 0x2, and executeBindings clears both and rebinds if either was present.
 */
package com.quaronia.accurate.weather.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.model.IconSetModel;

public class IconSetItemBindingImpl extends IconSetItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 8 are the id-mapped images; slots 0 and 1 are the root and the title text
        // view, found without an id entry.
        sViewsWithIds.put(R.id.img_check, 2);
        sViewsWithIds.put(R.id.img_clear, 3);
        sViewsWithIds.put(R.id.img_clear_night, 4);
        sViewsWithIds.put(R.id.img_cloudy, 5);
        sViewsWithIds.put(R.id.img_clear_cloudy, 6);
        sViewsWithIds.put(R.id.img_rain, 7);
        sViewsWithIds.put(R.id.img_storm, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.quaronia.accurate.weather.widget.CustomTextView mboundView1;

    public IconSetItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, the title text view and seven images.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private IconSetItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of arguments follows the superclass constructor, not the slot order; for
        // example, imgClearCloudy takes bindings[6], because img_clear_cloudy was put at 6.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.quaronia.accurate.weather.widget.AnimatedImageView) bindings[3]
            , (com.quaronia.accurate.weather.widget.AnimatedImageView) bindings[6]
            , (com.quaronia.accurate.weather.widget.AnimatedImageView) bindings[4]
            , (com.quaronia.accurate.weather.widget.AnimatedImageView) bindings[5]
            , (com.quaronia.accurate.weather.widget.AnimatedImageView) bindings[7]
            , (com.quaronia.accurate.weather.widget.AnimatedImageView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This title view has no public field; it is kept privately because only executeBindings
        // writes to it.
        this.mboundView1 = (com.quaronia.accurate.weather.widget.CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit 0x2 is inside the 0x3 mask, so a plain invalidateAll still
                // rewrites the title.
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
        // Id 1 is the number this binding uses for iconSet; any other id returns false and leaves
        // the model unchanged.
        if (1 == variableId) {
            setIconSet((IconSetModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIconSet(@Nullable IconSetModel iconSet) {
        this.mIconSet = iconSet;
        synchronized(this) {
            // Bit 0x1 marks the model as changed, so the next executeBindings rereads the title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step keeps a setter that runs mid-pass
            // from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quaronia.accurate.weather.model.IconSetModel iconSetModel = mIconSet;
        java.lang.String iconSetModelTitle = null;

        if ((dirtyFlags & 0x3l) != 0) {



            // With a null model, the title stays null and that null is what the text view
            // receives.
            if (iconSetModel != null) {
                // read iconSet.title
                iconSetModelTitle = iconSetModel.title;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3l) != 0) {
            // Runs for either bit in 0x3, so both a new model and a full refresh update the title
            // text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, iconSetModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): iconSet
        flag 1 (0x2L): null
    flag mapping end*/
}
