/*
 * Concrete binding for the notification theme item that maps the layout's three views into an
 * array. It hands the image and the tag container to the base class and keeps the CardView root
 * for itself. Setting themeModel only stores the value. The dirty-flag cycle still runs through
 * invalidateAll, hasPendingBindings and executeBindings, but executeBindings writes nothing to any
 * view.
 */
package com.quaronia.accurate.weather.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.model.NotificationThemeModel;
import com.quaronia.accurate.weather.widget.RatioImageView;

public class NotificationThemeBindingImpl extends NotificationThemeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views found by id and the slot each takes in the bindings array; slot 0 is kept for the
    // root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img, 1);
    sViewsWithIds.put(R.id.ly_using_tag, 2);
  }

  @NonNull
  private final CardView rootView;

  /**
   * Starts with every bit set; the constructor's invalidateAll call narrows it to the single
   * full-rebind bit 0x2.
   */
  private long mDirtyFlags = -1L;

  public NotificationThemeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 3 is the size of the bindings array: root, image and tag layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private NotificationThemeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RatioImageView) bindings[1]
        , (RelativeLayout) bindings[2]
    );
    this.rootView = (CardView) bindings[0];
    // Clears the root's tag after mapping; setRootTag then links the root view back to this
    // binding.
    this.rootView.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock keeps this write atomic against the read-and-clear in executeBindings.
    synchronized (this) {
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
    // Id 1 is the only variable this layout accepts; any other id returns false so the caller
    // knows it was not applied.
    if (1 == variableId) {
      setThemeModel((NotificationThemeModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setThemeModel(@Nullable NotificationThemeModel themeModel) {
    // Only stores the model; it sets no dirty bit and requests no rebind.
    this.themeModel = themeModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because the binding watches no observable fields (local field count 0).
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the flags under the lock so hasPendingBindings reports false afterwards;
    // nothing is written to the views.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
