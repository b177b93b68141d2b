/*
 * Binds the drawer settings footer. The constructor finds the layout's views once through
 * mapBindings, exposes them via the superclass fields, and builds eleven click listeners that each
 * report back to this object with a source id. The first executeBindings pass, driven by the 0x2
 * dirty flag that invalidateAll sets, attaches those listeners to the rows. A click then arrives
 * at onClick, which reads the current callback and calls the matching method on it, so replacing
 * the callback needs no rebind. The dirty flags are guarded by synchronizing on this instance.
 */
package com.quaronia.accurate.weather.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quaronia.accurate.weather.binding.callback.BindingClickListener;

/**
 * Implementing BindingClickHandler lets every BindingClickListener here delegate to the single
 * onClick below. The listeners are told apart only by the integer each was constructed with.
 */
public class DrawerSettingFooterBindingImpl extends com.quaronia.accurate.weather.databinding.DrawerSettingFooterBinding implements com.quaronia.accurate.weather.binding.callback.BindingClickListener.BindingClickHandler {

    /**
     * Null, so mapBindings treats no child as an included layout with its own binding.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the 32-entry bindings array, covering slots 12 to 31.
        // Slots 0 to 11 are not listed because mapBindings locates those views by the binding tags
        // the layout gives them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.accurate.live.weather.forecast.R.id.icon_notification, 12);
        sViewsWithIds.put(com.accurate.live.weather.forecast.R.id.switch_notification, 13);
        sViewsWithIds.put(com.accurate.live.weather.forecast.R.id.icon_daily_weather, 14);
        sViewsWithIds.put(com.accurate.live.weather.forecast.R.id.switch_daily_weather, 15);
        sViewsWithIds.put(com.accurate.live.weather.forecast.R.id.icon_unit_temp, 16);
        sViewsWithIds.put(com.accurate.live.weather.forecast.R.id.tv_unit_temp, 17);
        sViewsWithIds.put(com.accurate.live.weather.forecast.R.id.icon_unit_wind, 18);
        sViewsWithIds.put(com.accurate.live.weather.forecast.R.id.tv_unit_wind, 19);
        sViewsWithIds.put(com.accurate.live.weather.forecast.R.id.icon_unit_pressure, 20);
        sViewsWithIds.put(com.accurate.live.weather.forecast.R.id.tv_unit_pressure, 21);
        sViewsWithIds.put(com.accurate.live.weather.forecast.R.id.icon_unit_visibility, 22);
        sViewsWithIds.put(com.accurate.live.weather.forecast.R.id.tv_unit_visibility, 23);
        sViewsWithIds.put(com.accurate.live.weather.forecast.R.id.icon_date_format, 24);
        sViewsWithIds.put(com.accurate.live.weather.forecast.R.id.tv_date_format, 25);
        sViewsWithIds.put(com.accurate.live.weather.forecast.R.id.icon_remove_ad, 26);
        sViewsWithIds.put(com.accurate.live.weather.forecast.R.id.icon_rate, 27);
        sViewsWithIds.put(com.accurate.live.weather.forecast.R.id.icon_privacy_policy, 28);
        sViewsWithIds.put(com.accurate.live.weather.forecast.R.id.icon_version, 29);
        sViewsWithIds.put(com.accurate.live.weather.forecast.R.id.tv_version, 30);
        sViewsWithIds.put(com.accurate.live.weather.forecast.R.id.icon_settings, 31);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    /**
     * mboundView3 to mboundView7 are the rows in slots 3 to 7, which are not in the id table. They
     * need fields only to receive click listeners and have no public counterpart.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    /**
     * Listener fields are created once in the constructor, each a BindingClickListener carrying a
     * source id from 1 to 11. The number in a field name is not its source id: mCallback53 carries
     * 10, is attached to rowUnitTemp, and so reaches case 10 in onClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback47;

    /**
     * mapBindings walks the view tree under root and returns an array of 32 slots, one per view
     * this binding tracks; 32 is the highest slot index, 31, plus one.
     */
    public DrawerSettingFooterBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * The slot order here must match the superclass constructor's parameter order. For example,
     * slot 14 becomes iconDailyWeather and slot 0, the root, becomes containerLayout.
     */
    private DrawerSettingFooterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.support.v7.widget.SwitchCompat) bindings[15]
            , (android.support.v7.widget.SwitchCompat) bindings[13]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[25]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[21]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[17]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[23]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[19]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[30]
            );
        // Clears the tags that mapBindings used to find the tagged views, so those tags are free
        // for other code once lookup is done.
        this.rowShare.setTag(null);
        this.rowNotification.setTag(null);
        this.rowUnitTemp.setTag(null);
        this.rowUnitWind.setTag(null);
        this.rowUnitPressure.setTag(null);
        this.containerLayout.setTag(null);
        this.rowUnitVisibility.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root view, which lets DataBindingUtil.getBinding or a later
        // bind on the same root return this instance.
        setRootTag(root);
        // listeners
        mCallback46 = new BindingClickListener(this, 3);
        mCallback40 = new BindingClickListener(this, 1);
        mCallback50 = new BindingClickListener(this, 5);
        mCallback44 = new BindingClickListener(this, 4);
        mCallback53 = new BindingClickListener(this, 10);
        mCallback54 = new BindingClickListener(this, 11);
        mCallback49 = new BindingClickListener(this, 8);
        mCallback45 = new BindingClickListener(this, 9);
        mCallback51 = new BindingClickListener(this, 6);
        mCallback43 = new BindingClickListener(this, 2);
        mCallback47 = new BindingClickListener(this, 7);
        // Called last so the bind pass it schedules sees every listener already built. It replaces
        // the initial all-ones mDirtyFlags with 0x2.
        invalidateAll();
    }

    /**
     * Sets flag 0x2 alone, replacing any pending bits; this is the flag that makes executeBindings
     * attach the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings, by default for the next frame; executePendingBindings can run
        // it sooner.
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, between invalidateAll or setCallback and the next
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 4 is the callback. A value of another type causes a ClassCastException in the
     * cast, and any other id returns false without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setCallback((com.quaronia.accurate.weather.ui.setting.DrawerSettingFragment.DrawerSettingCallback) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets dirty bit 0x1 and announces property 4 to observers. The rebind it requests attaches
     * nothing, since executeBindings acts only on 0x2, and the new callback is used from the next
     * click on.
     */
    @Override
    public void setCallback(@Nullable com.quaronia.accurate.weather.ui.setting.DrawerSettingFragment.DrawerSettingCallback callback) {
        this.mCallback = callback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so no field change ever marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so a setCallback or invalidateAll arriving
     * during this pass sets fresh bits and schedules another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quaronia.accurate.weather.ui.setting.DrawerSettingFragment.DrawerSettingCallback callback = mCallback;
        // Only flag 0x2, set by invalidateAll, attaches listeners. A flag value of 0x1 alone, from
        // setCallback, leaves them as they are.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rowShare.setOnClickListener(mCallback43);
            this.rowNotification.setOnClickListener(mCallback40);
            this.rowUnitTemp.setOnClickListener(mCallback53);
            this.rowUnitWind.setOnClickListener(mCallback45);
            this.rowUnitPressure.setOnClickListener(mCallback49);
            this.rowUnitVisibility.setOnClickListener(mCallback54);
            this.mboundView3.setOnClickListener(mCallback46);
            this.mboundView4.setOnClickListener(mCallback44);
            this.mboundView5.setOnClickListener(mCallback50);
            this.mboundView6.setOnClickListener(mCallback51);
            this.mboundView7.setOnClickListener(mCallback47);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        com.quaronia.accurate.weather.ui.setting.DrawerSettingFragment.DrawerSettingCallback callback = mCallback;



        // The callback is read once per click, and each case calls it only when it is non-null, so
        // clicks before setCallback, or after setting null, do nothing. For example, a tap on
        // mboundView3 fires mCallback46, built with id 3, which calls onDailyBriefingClick. An id
        // outside 1 to 11 matches no case.
        switch(sourceId) {
            // Id 1 comes from mCallback40 on rowNotification.
            case 1: {
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    callback.onNotificationClick();
                }
                break;
            }
            // Id 2 comes from mCallback43 on rowShare.
            case 2: {
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    callback.onShareClick();
                }
                break;
            }
            // Id 3 comes from mCallback46 on mboundView3.
            case 3: {
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    callback.onDailyBriefingClick();
                }
                break;
            }
            // Id 4 comes from mCallback44 on mboundView4.
            case 4: {
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    callback.onDateFormatClick();
                }
                break;
            }
            // Id 5 comes from mCallback50 on mboundView5.
            case 5: {
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    callback.onRemoveAdsClick();
                }
                break;
            }
            // Id 6 comes from mCallback51 on mboundView6.
            case 6: {
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    callback.onRateClick();
                }
                break;
            }
            // Id 7 comes from mCallback47 on mboundView7.
            case 7: {
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    callback.onPrivacyPolicyClick();
                }
                break;
            }
            // Id 8 comes from mCallback49 on rowUnitPressure.
            case 8: {
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    callback.onUnitPressureClick();
                }
                break;
            }
            // Id 9 comes from mCallback45 on rowUnitWind.
            case 9: {
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    callback.onUnitWindClick();
                }
                break;
            }
            // Id 10 comes from mCallback53 on rowUnitTemp.
            case 10: {
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    callback.onUnitTempClick();
                }
                break;
            }
            // Id 11 comes from mCallback54 on rowUnitVisibility.
            case 11: {
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    callback.onUnitVisibilityClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): null
    flag mapping end*/
}
