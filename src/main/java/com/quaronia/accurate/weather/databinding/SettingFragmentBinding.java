/*
 * Base binding for fragment_setting. It holds four clickable RelativeLayout rows, nine
 * CustomTextView labels and the bindable SettingFragment.SettingHandler that receives row clicks.
 * The subclass supplies the views through the constructor and implements setHandler, which is what
 * puts the handler in reach of click dispatch. getHandler reads mHandler back. The static inflate
 * and bind overloads route through DataBindingUtil with R.layout.fragment_setting, using the
 * default component when none is given.
 */
package com.quaronia.accurate.weather.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.ui.setting.SettingFragment;
import com.quaronia.accurate.weather.widget.CustomTextView;

public abstract class SettingFragmentBinding extends ViewDataBinding {

    @Bindable
    protected SettingFragment.SettingHandler mHandler;
    /**
     * The row fields are assigned once in the constructor. The subclass attaches a click listener
     * to each row on its first binding pass.
     */
    @NonNull
    public final RelativeLayout mRowA;
    @NonNull
    public final RelativeLayout mRowB;
    @NonNull
    public final RelativeLayout mRowC;
    @NonNull
    public final RelativeLayout mRowD;
    @NonNull
    public final CustomTextView mLocationText;
    @NonNull
    public final CustomTextView mLocationNameText;
    @NonNull
    public final CustomTextView mPressureUnitText;
    @NonNull
    public final CustomTextView mTempUnitText;
    @NonNull
    public final CustomTextView mTitlePressureUnitText;
    @NonNull
    public final CustomTextView mTitleTempUnitText;
    @NonNull
    public final CustomTextView mTitleWindUnitText;
    @NonNull
    public final CustomTextView mVersionText;
    @NonNull
    public final CustomTextView mWindUnitText;

    /**
     * Parameters arrive in a fixed order that the subclass must match position by position. All
     * views come from one mapBindings array, so two swapped rows or text views of the same type
     * would give fields pointing at the wrong views with no error.
     */
    protected SettingFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RelativeLayout rowA, RelativeLayout rowB, RelativeLayout rowC, RelativeLayout rowD, CustomTextView locationText, CustomTextView locationNameText, CustomTextView pressureUnitText, CustomTextView tempUnitText, CustomTextView titlePressureUnitText, CustomTextView titleTempUnitText, CustomTextView titleWindUnitText, CustomTextView versionText, CustomTextView windUnitText) {
        super(bindingComponent, root, localFieldCount);
        this.mRowA = rowA;
        this.mRowB = rowB;
        this.mRowC = rowC;
        this.mRowD = rowD;
        this.mLocationText = locationText;
        this.mLocationNameText = locationNameText;
        this.mPressureUnitText = pressureUnitText;
        this.mTempUnitText = tempUnitText;
        this.mTitlePressureUnitText = titlePressureUnitText;
        this.mTitleTempUnitText = titleTempUnitText;
        this.mTitleWindUnitText = titleWindUnitText;
        this.mVersionText = versionText;
        this.mWindUnitText = windUnitText;
    }

    /**
     * The shown implementation stores the handler in mHandler, sets a dirty bit and requests a
     * rebind. Null is allowed and makes row clicks do nothing.
     */
    public abstract void setHandler(@Nullable SettingFragment.SettingHandler handler);

    @Nullable
    public SettingFragment.SettingHandler getHandler() {
        // Null until setHandler is called with a value.
        return mHandler;
    }

    @NonNull
    public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a non-null root, its layout params apply to the inflated root. attachToRoot true
        // also adds the view to root.
        return DataBindingUtil.<SettingFragmentBinding>inflate(inflater, R.layout.fragment_setting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so layout_* attributes on the XML root are not turned into layout
        // params, and the caller must attach the view.
        return DataBindingUtil.<SettingFragmentBinding>inflate(inflater, R.layout.fragment_setting, null, false, bindingComponent);
    }

    public static SettingFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SettingFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (SettingFragmentBinding) bind(bindingComponent, view, R.layout.fragment_setting);
    }
}
