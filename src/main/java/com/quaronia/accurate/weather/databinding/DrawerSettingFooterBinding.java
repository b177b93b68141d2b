/*
 * Declares the binding type for the drawer_setting_footer layout. Public final fields give direct
 * access to its icons, rows, switches and text views, and a bindable field holds the click
 * receiver for the drawer's settings rows. Callers get an instance through the static inflate or
 * bind methods, which pass the layout id to DataBindingUtil; the concrete subclass in this package
 * then fills the fields and wires the clicks. The callback is written only through the abstract
 * setCallback and read back with getCallback.
 */
package com.quaronia.accurate.weather.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.quaronia.accurate.weather.ui.setting.DrawerSettingFragment;

/**
 * Abstract so the view fields and factory methods are shared, while the concrete subclass supplies
 * setCallback, the dirty-flag bookkeeping and the click routing.
 */
public abstract class DrawerSettingFooterBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView iconDailyWeather;

    @NonNull
    public final android.widget.ImageView iconDateFormat;

    @NonNull
    public final android.widget.ImageView iconNotification;

    @NonNull
    public final android.widget.ImageView iconPrivacyPolicy;

    @NonNull
    public final android.widget.ImageView iconRate;

    @NonNull
    public final android.widget.ImageView iconRemoveAd;

    @NonNull
    public final android.widget.ImageView iconSettings;

    @NonNull
    public final android.widget.ImageView iconUnitPressure;

    @NonNull
    public final android.widget.ImageView iconUnitTemp;

    @NonNull
    public final android.widget.ImageView iconUnitVisibility;

    @NonNull
    public final android.widget.ImageView iconUnitWind;

    @NonNull
    public final android.widget.ImageView iconVersion;

    /**
     * The row layouts are the click targets: the subclass attaches a listener to each of them,
     * while the icons and text views get none.
     */
    @NonNull
    public final android.widget.RelativeLayout rowShare;

    @NonNull
    public final android.widget.RelativeLayout rowNotification;

    @NonNull
    public final android.widget.RelativeLayout rowUnitTemp;

    @NonNull
    public final android.widget.RelativeLayout rowUnitWind;

    @NonNull
    public final android.widget.RelativeLayout rowUnitPressure;

    /**
     * Receives slot 0 of the subclass's lookup array, which is the root of the inflated layout.
     */
    @NonNull
    public final android.widget.LinearLayout containerLayout;

    @NonNull
    public final android.widget.RelativeLayout rowUnitVisibility;

    @NonNull
    public final android.support.v7.widget.SwitchCompat switchDailyWeather;

    @NonNull
    public final android.support.v7.widget.SwitchCompat switchNotification;

    @NonNull
    public final com.quaronia.accurate.weather.widget.CustomTextView tvDateFormat;

    @NonNull
    public final com.quaronia.accurate.weather.widget.CustomTextView tvUnitPressure;

    @NonNull
    public final com.quaronia.accurate.weather.widget.CustomTextView tvUnitTemp;

    @NonNull
    public final com.quaronia.accurate.weather.widget.CustomTextView tvUnitVisibility;

    @NonNull
    public final com.quaronia.accurate.weather.widget.CustomTextView tvUnitWind;

    @NonNull
    public final com.quaronia.accurate.weather.widget.CustomTextView tvVersion;
    @Bindable
    protected DrawerSettingFragment.DrawerSettingCallback mCallback;
    /**
     * localFieldCount sizes the superclass's table of watched observable fields; the subclass
     * passes 0 because nothing in this layout is observed.
     */
    protected DrawerSettingFooterBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount
        , android.widget.ImageView iconDailyWeather
        , android.widget.ImageView iconDateFormat
        , android.widget.ImageView iconNotification
        , android.widget.ImageView iconPrivacyPolicy
        , android.widget.ImageView iconRate
        , android.widget.ImageView iconRemoveAd
        , android.widget.ImageView iconSettings
        , android.widget.ImageView iconUnitPressure
        , android.widget.ImageView iconUnitTemp
        , android.widget.ImageView iconUnitVisibility
        , android.widget.ImageView iconUnitWind
        , android.widget.ImageView iconVersion
        , android.widget.RelativeLayout rowShare
        , android.widget.RelativeLayout rowNotification
        , android.widget.RelativeLayout rowUnitTemp
        , android.widget.RelativeLayout rowUnitWind
        , android.widget.RelativeLayout rowUnitPressure
        , android.widget.LinearLayout containerLayout
        , android.widget.RelativeLayout rowUnitVisibility
        , android.support.v7.widget.SwitchCompat switchDailyWeather
        , android.support.v7.widget.SwitchCompat switchNotification
        , com.quaronia.accurate.weather.widget.CustomTextView tvDateFormat
        , com.quaronia.accurate.weather.widget.CustomTextView tvUnitPressure
        , com.quaronia.accurate.weather.widget.CustomTextView tvUnitTemp
        , com.quaronia.accurate.weather.widget.CustomTextView tvUnitVisibility
        , com.quaronia.accurate.weather.widget.CustomTextView tvUnitWind
        , com.quaronia.accurate.weather.widget.CustomTextView tvVersion
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.iconDailyWeather = iconDailyWeather;
        this.iconDateFormat = iconDateFormat;
        this.iconNotification = iconNotification;
        this.iconPrivacyPolicy = iconPrivacyPolicy;
        this.iconRate = iconRate;
        this.iconRemoveAd = iconRemoveAd;
        this.iconSettings = iconSettings;
        this.iconUnitPressure = iconUnitPressure;
        this.iconUnitTemp = iconUnitTemp;
        this.iconUnitVisibility = iconUnitVisibility;
        this.iconUnitWind = iconUnitWind;
        this.iconVersion = iconVersion;
        this.rowShare = rowShare;
        this.rowNotification = rowNotification;
        this.rowUnitTemp = rowUnitTemp;
        this.rowUnitWind = rowUnitWind;
        this.rowUnitPressure = rowUnitPressure;
        this.containerLayout = containerLayout;
        this.rowUnitVisibility = rowUnitVisibility;
        this.switchDailyWeather = switchDailyWeather;
        this.switchNotification = switchNotification;
        this.tvDateFormat = tvDateFormat;
        this.tvUnitPressure = tvUnitPressure;
        this.tvUnitTemp = tvUnitTemp;
        this.tvUnitVisibility = tvUnitVisibility;
        this.tvUnitWind = tvUnitWind;
        this.tvVersion = tvVersion;
    }
    /**
     * The implementation stores the value, marks it dirty and requests a rebind. It does not
     * replace the click listeners, which read the field at click time.
     */
    public abstract void setCallback(@Nullable DrawerSettingFragment.DrawerSettingCallback callback);
    /**
     * Returns whatever setCallback last stored, or null before the first call.
     */
    @Nullable
    public DrawerSettingFragment.DrawerSettingCallback getCallback() {
        return mCallback;
    }

    /**
     * Uses the default DataBindingComponent set on DataBindingUtil, which is null when none was
     * set.
     */
    @NonNull
    public static DrawerSettingFooterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates drawer_setting_footer through DataBindingUtil, which returns the binding object for
     * the new view. root supplies layout parameters and, when attachToRoot is true, also receives
     * the view as a child.
     */
    @NonNull
    public static DrawerSettingFooterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<DrawerSettingFooterBinding>inflate(inflater, com.accurate.live.weather.forecast.R.layout.drawer_setting_footer, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent, so the view is detached and its root layout parameters are not
     * resolved against any container.
     */
    @NonNull
    public static DrawerSettingFooterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as passing a null root and false for attachToRoot to the four-argument inflate.
     */
    @NonNull
    public static DrawerSettingFooterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<DrawerSettingFooterBinding>inflate(inflater, com.accurate.live.weather.forecast.R.layout.drawer_setting_footer, null, false, bindingComponent);
    }
    /**
     * Wraps an already inflated view with the default component instead of inflating a new one.
     */
    public static DrawerSettingFooterBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view is expected to be the root of a drawer_setting_footer layout, since the layout id
     * passed along decides which binding is built.
     */
    public static DrawerSettingFooterBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (DrawerSettingFooterBinding)bind(bindingComponent, view, com.accurate.live.weather.forecast.R.layout.drawer_setting_footer);
    }
}
