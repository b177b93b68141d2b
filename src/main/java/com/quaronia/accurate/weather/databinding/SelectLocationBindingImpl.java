/*
 * Concrete binding for the location row that maps the root, the title and the tag image into a
 * three-slot array. It passes the two child views to the base class and keeps the RelativeLayout
 * root. Setting locationItem only stores the value. A rebind triggered by invalidateAll therefore
 * clears the dirty flags without touching any view.
 */
package com.quaronia.accurate.weather.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.model.CityLocation;
import com.quaronia.accurate.weather.widget.CustomTextView;

public class SelectLocationBindingImpl extends SelectLocationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // tv_title takes slot 1 and img_tag takes slot 2; the constructor below reads them back by
    // these slots.
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.img_tag, 2);
  }

  @NonNull
  private final RelativeLayout rootView;

  /**
   * All bits are set at first; the value is replaced by 0x2 when the constructor calls
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public SelectLocationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SelectLocationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's order (imgTag, tvTitle), so slot 2 is passed before
    // slot 1.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (CustomTextView) bindings[1]
    );
    this.rootView = (RelativeLayout) bindings[0];
    // Clears the root's tag, then setRootTag associates the root view with this binding.
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the full-rebind bit and the only bit any method here sets.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // A remaining bit means executeBindings has not yet consumed a request.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 1 maps to locationItem; other ids return false.
    if (1 == variableId) {
      setLocationItem((CityLocation) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLocationItem(@Nullable CityLocation locationItem) {
    // Stores the item without setting a bit or requesting a rebind.
    this.locationItem = locationItem;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change ever needs a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Reads and resets the flags together under the lock, so a flag set after the reset stays
      // pending.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
