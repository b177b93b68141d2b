/*
 * Holds typed references to every view of the daily detail layout that has an id, along with
 * static factories that build or attach the binding through the data binding library. Each inflate
 * overload ends in DataBindingUtil.inflate with R.layout.fragment_daily_detail. Each bindView
 * overload ends in ViewDataBinding.bind with the same layout id. The concrete view instances come
 * in through the protected constructor, which copies each one into a final field. After that,
 * callers read the fields directly and never change them.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.widget.AnimatedImageView;
import com.quaronia.accurate.weather.widget.CustomTextView;
import com.quaronia.accurate.weather.widget.SunMoonRiseSetView2;

/**
 * The class is abstract, so callers get instances only from the factories. The data binding
 * library picks the concrete class for this layout.
 */
public abstract class DailyDetailBinding extends ViewDataBinding {

    @NonNull
    public final AnimatedImageView dayWeatherImage;
    @NonNull
    public final AnimatedImageView nightWeatherImage;
    @NonNull
    public final CustomTextView feelLikeDay;
    @NonNull
    public final CustomTextView feelLikeNight;
    @NonNull
    public final CustomTextView maxTemp;
    @NonNull
    public final CustomTextView minTemp;
    @NonNull
    public final CustomTextView rainDay;
    @NonNull
    public final CustomTextView rainNight;
    @NonNull
    public final CustomTextView windDay;
    @NonNull
    public final CustomTextView windNight;
    @NonNull
    public final SunMoonRiseSetView2 sunView;
    @NonNull
    public final ImageView moonPhaseImage;
    @NonNull
    public final CustomTextView moonPhaseDesc;
    @NonNull
    public final CustomTextView uvValue;
    @NonNull
    public final CustomTextView uvTitle;
    @NonNull
    public final LinearLayout moonPhaseLayout;
    @NonNull
    public final TextView dayDesc;
    @NonNull
    public final TextView nightDesc;

    /**
     * The parameters come in a different order from the field declarations: moonPhaseImage is
     * first and sunView is last. A subclass must pass views in exactly this order. Eleven
     * parameters share the type CustomTextView, so swapping two of them still compiles but points
     * fields at the wrong views.
     */
    protected DailyDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView moonPhaseImage, AnimatedImageView dayWeatherImage, AnimatedImageView nightWeatherImage,
            LinearLayout moonPhaseLayout, TextView dayDesc, CustomTextView feelLikeDay,
            CustomTextView feelLikeNight, CustomTextView maxTemp, CustomTextView minTemp,
            CustomTextView moonPhaseDesc, TextView nightDesc, CustomTextView rainDay, CustomTextView rainNight,
            CustomTextView uvValue, CustomTextView uvTitle, CustomTextView windDay, CustomTextView windNight,
            SunMoonRiseSetView2 sunView) {
        // localFieldCount is the number of observable fields the base class should track for this
        // binding.
        super(bindingComponent, root, localFieldCount);

        this.moonPhaseImage = moonPhaseImage;
        this.dayWeatherImage = dayWeatherImage;
        this.nightWeatherImage = nightWeatherImage;
        this.moonPhaseLayout = moonPhaseLayout;
        this.dayDesc = dayDesc;
        this.feelLikeDay = feelLikeDay;
        this.feelLikeNight = feelLikeNight;
        this.maxTemp = maxTemp;
        this.minTemp = minTemp;
        this.moonPhaseDesc = moonPhaseDesc;
        this.nightDesc = nightDesc;
        this.rainDay = rainDay;
        this.rainNight = rainNight;
        this.uvValue = uvValue;
        this.uvTitle = uvTitle;
        this.windDay = windDay;
        this.windNight = windNight;
        this.sunView = sunView;
    }

    /**
     * With attachToRoot true, the inflated tree is added to root. With false, root only supplies
     * layout parameters, and a null root supplies none.
     */
    @NonNull
    public static DailyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The default component is null unless the app installed one with
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DailyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil
                .inflate(inflater, R.layout.fragment_daily_detail, root, attachToRoot,
                        bindingComponent);
    }

    /**
     * Inflates with no parent, so the returned root view has no container layout parameters until
     * it is added somewhere.
     */
    @NonNull
    public static DailyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DailyDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // The null parent and false flag give a detached tree, the same as the single-argument
        // overload.
        return DataBindingUtil
                .inflate(inflater, R.layout.fragment_daily_detail, null, false,
                        bindingComponent);
    }

    /**
     * Use this for a view tree already inflated from fragment_daily_detail. It returns the binding
     * already stored on that view if there is one, and otherwise creates one.
     */
    public static DailyDetailBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static DailyDetailBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // bind returns the base ViewDataBinding type, so the cast relies on the library building
        // this layout's binding class for the given layout id.
        return (DailyDetailBinding) bind(bindingComponent, view, R.layout.fragment_daily_detail);
    }
}
