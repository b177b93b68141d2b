/*
 * Gives callers typed access to the sun and moon card: the rise and set arc view, the moon phase
 * image and the moon phase text. The inflate overloads all lead to DataBindingUtil.inflate with
 * R.layout.holder_weather_sun_moon. Overloads without a DataBindingComponent use the default one,
 * while bind wraps a view that is already inflated. The three fields are final and are set once
 * through the protected constructor by the subclass. They therefore point to the same views for
 * the binding's life, and callers fill them in from their own code.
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
import android.widget.ImageView;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.widget.CustomTextView;
import com.quaronia.accurate.weather.widget.SunMoonRiseSetView2;

/**
 * Binding for the sun and moon card: the rise/set arc and the moon phase.
 */
public abstract class SunMoonCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgMoonPhase;
    @NonNull
    public final SunMoonRiseSetView2 sunMoonView;
    @NonNull
    public final CustomTextView tvMoonPhase;

    /**
     * The parameter order is image, arc view, then text. A subclass must pass its views in this
     * order, whatever their slot numbers are.
     */
    protected SunMoonCardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView imgMoonPhase
        , SunMoonRiseSetView2 sunMoonView
        , CustomTextView tvMoonPhase
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgMoonPhase = imgMoonPhase;
        this.sunMoonView = sunMoonView;
        this.tvMoonPhase = tvMoonPhase;
    }

    @NonNull
    public static SunMoonCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SunMoonCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the inflated root is added to the parent or only takes its
        // layout parameters.
        return DataBindingUtil.<SunMoonCardBinding>inflate(inflater, R.layout.holder_weather_sun_moon, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SunMoonCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SunMoonCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root gets no container layout parameters until the caller
        // adds it.
        return DataBindingUtil.<SunMoonCardBinding>inflate(inflater, R.layout.holder_weather_sun_moon, null, false, bindingComponent);
    }
    public static SunMoonCardBinding bind(@NonNull View view) {
       return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SunMoonCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of holder_weather_sun_moon, because the result is cast to this
        // type.
        return (SunMoonCardBinding) bind(bindingComponent, view, R.layout.holder_weather_sun_moon);
    }
}
