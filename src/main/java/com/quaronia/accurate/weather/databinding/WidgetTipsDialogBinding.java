/*
 * Declares the typed handle for the widget tips dialog layout, exposing its ScalableVideoView and
 * its OK button as final fields. The inflate overloads all reach DataBindingUtil.inflate with
 * R.layout.dialog_widget_tips. Overloads without a component use the default one. bind wraps a
 * view that already exists. The subclass finds both views and supplies them through the protected
 * constructor, and callers reach instances only through these static methods.
 */
package com.quaronia.accurate.weather.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.widget.CustomTextView;
import com.yqritc.scalablevideoview.ScalableVideoView;

/**
 * Binding for the widget tips dialog: the tip video and the OK button.
 */
public abstract class WidgetTipsDialogBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView okButton;
    @NonNull
    public final ScalableVideoView videoView;

    /**
     * The parameter order is button, then video. The subclass passes slot 2 first and slot 1
     * second to match it.
     */
    protected WidgetTipsDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CustomTextView okButton
        , ScalableVideoView videoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.okButton = okButton;
        this.videoView = videoView;
    }

    @NonNull
    public static WidgetTipsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WidgetTipsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true adds the root to the parent. With false, the parent only supplies
        // layout parameters.
        return DataBindingUtil.<WidgetTipsDialogBinding>inflate(inflater, R.layout.dialog_widget_tips, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WidgetTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WidgetTipsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, which suits building a dialog's content view and adding it
        // afterwards.
        return DataBindingUtil.<WidgetTipsDialogBinding>inflate(inflater, R.layout.dialog_widget_tips, null, false, bindingComponent);
    }
    public static WidgetTipsDialogBinding bind(@NonNull View view) {
       return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static WidgetTipsDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast requires the view to be the root of dialog_widget_tips.
        return (WidgetTipsDialogBinding) bind(bindingComponent, view, R.layout.dialog_widget_tips);
    }
}
