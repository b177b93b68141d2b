/*
 * Gives the alpha setting screen typed access to its preview images, seek bar, percent and title
 * labels, done button, toolbar and guideline. The views reach these fields through the subclass
 * constructor, in the parameter order shown. All the static inflate and bind overloads resolve to
 * the activity_alpha_setting layout, and they fall back to the default binding component when none
 * is passed.
 */
package com.quaronia.accurate.weather.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.widget.CustomTextView;

/**
 * Binding for the activity_alpha_setting layout: a preview over its background, and a seek bar
 * with a title and a percent label. The layout declares no variables.
 */
public abstract class AlphaSettingActivityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bgPreview;
    @NonNull
    public final ImageView btnDone;
    @NonNull
    public final ConstraintLayout container;
    /**
     * A ConstraintLayout guideline, which positions other views and draws nothing itself.
     */
    @NonNull
    public final Guideline guideLine;
    @NonNull
    public final ImageView imgPreview;
    @NonNull
    public final AppCompatSeekBar seekBarAlpha;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final CustomTextView tvAlphaPercent;
    @NonNull
    public final CustomTextView tvAlphaTitle;

    /**
     * The parameters are in alphabetical order by field name, not in layout order, so a subclass
     * must match them by position. Swapping two of the ImageViews, or the two CustomTextViews,
     * would still compile and would wire the wrong view.
     */
    protected AlphaSettingActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView bgPreview
        , ImageView btnDone
        , ConstraintLayout container
        , Guideline guideLine
        , ImageView imgPreview
        , AppCompatSeekBar seekBarAlpha
        , Toolbar toolbar
        , CustomTextView tvAlphaPercent
        , CustomTextView tvAlphaTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgPreview = bgPreview;
        this.btnDone = btnDone;
        this.container = container;
        this.guideLine = guideLine;
        this.imgPreview = imgPreview;
        this.seekBarAlpha = seekBarAlpha;
        this.toolbar = toolbar;
        this.tvAlphaPercent = tvAlphaPercent;
        this.tvAlphaTitle = tvAlphaTitle;
    }


    @NonNull
    public static AlphaSettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered with DataBindingUtil, which the parameter
        // annotations allow to be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AlphaSettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Resolving through DataBindingUtil means the subclass that matches activity_alpha_setting
        // is the one created.
        return DataBindingUtil.<AlphaSettingActivityBinding>inflate(inflater, R.layout.activity_alpha_setting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AlphaSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AlphaSettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // There is no parent, so the caller must attach the root itself, for example through
        // setContentView.
        return DataBindingUtil.<AlphaSettingActivityBinding>inflate(inflater, R.layout.activity_alpha_setting, null, false, bindingComponent);
    }
    public static AlphaSettingActivityBinding bind(@NonNull View view) {
       return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AlphaSettingActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an activity_alpha_setting tree for this cast to hold.
        return (AlphaSettingActivityBinding) bind(bindingComponent, view, R.layout.activity_alpha_setting);
    }
}
