/*
 * Concrete binding for a top-city row that fills its two text views from the bound LocationModel.
 * setLocation stores the model, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets
 * 0x2 instead. executeBindings then takes and clears the flags and reads the localized name, admin
 * name and country name. It writes the name to one view and a combined admin/country detail line
 * to the other. Both dirty bits lead to the same work because the mask 0x3 covers each of them.
 */
package com.quaronia.accurate.weather.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.quaronia.accurate.weather.widget.CustomTextView;
import com.wm.weather.accuapi.location.LocationModel;

public class TopCityBindingImpl extends TopCityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No views are looked up by id; mapBindings finds all three through the binding tags the
    // layout puts on them.
    sViewsWithIds = null;
  }

  @NonNull
  private final LinearLayout rootView;

  // bit 0: location changed, bit 1: full rebind
  private long mDirtyFlags = -1L;

  public TopCityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the bindings array size: root at slot 0, name at slot 1, detail at slot 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private TopCityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CustomTextView) bindings[1]
        , (CustomTextView) bindings[2]
    );
    this.rootView = (LinearLayout) bindings[0];
    this.rootView.setTag(null);
    // Tags are cleared once the views are mapped, which leaves them free for other use.
    this.tvName.setTag(null);
    this.tvDetail.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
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
    if (1 == variableId) {
      setLocation((LocationModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLocation(@Nullable LocationModel location) {
    this.location = location;
    // The bit is set under the lock so it combines with the clear in executeBindings instead of
    // racing it.
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Property id 1 is the same id setVariable accepts for location, so listeners observing that
    // property see the change.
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
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // A local copy, so the whole pass uses one model even if setLocation runs meanwhile.
    LocationModel location = this.location;
    java.lang.String locationLocalizedName = null;
    java.lang.String locationAdminNameCountryName = null;
    java.lang.String locationCountryName = null;

    // Either bit (0x1 from setLocation or 0x2 from invalidateAll) leads into the update.
    if ((dirtyFlags & 0x3L) != 0) {

      // A null location leaves all three strings null; the detail then becomes "- null/null",
      // because Java string concatenation writes null as that text.
      if (location != null) {
        // read location.localizedName
        locationLocalizedName = location.getLocalizedName();
        // read location.adminName
        locationAdminNameCountryName = location.getAdminName();
        // read location.countryName
        locationCountryName = location.getCountryName();
      }

      // read ("- ") + (location.adminName)
      locationAdminNameCountryName = ("- ") + (locationAdminNameCountryName);

      // read (("- ") + (location.adminName)) + ("/")
      locationAdminNameCountryName = (locationAdminNameCountryName) + ("/");

      // read ((("- ") + (location.adminName)) + ("/")) + (location.countryName)
      locationAdminNameCountryName = (locationAdminNameCountryName) + (locationCountryName);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // TextViewBindingAdapter.setText skips the write when the new text equals the current one.
      TextViewBindingAdapter.setText(this.tvName, locationLocalizedName);
      // Gets the joined string built above; for example, adminName "Ontario" and countryName
      // "Canada" give "- Ontario/Canada".
      TextViewBindingAdapter.setText(this.tvDetail, locationAdminNameCountryName);
    }
  }
}
