/*
 * Declares the typed binding for a daily forecast row with separate day and night halves. Sixteen
 * public view fields cover the date and weekday, the day and night icons with their containers,
 * and the temperature, description, precipitation, sunrise and sunset texts. Two bindable fields
 * hold the DailyForecastBean and a TimeZone, set through abstract setters that the subclass
 * implements. The inflate overloads build item_daily_forecast2 through DataBindingUtil, using the
 * default component unless one is given, and the bind overloads attach to an existing view of that
 * layout.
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
import com.quaronia.accurate.weather.widget.AnimatedImageView;
import com.quaronia.accurate.weather.widget.CustomTextView;
import com.wm.weather.accuapi.forecast.DailyForecastBean;

import java.util.TimeZone;

public abstract class DailyForecastItemBinding extends ViewDataBinding {
    @NonNull
    public final AnimatedImageView imgDayIcon;
    @NonNull
    public final AnimatedImageView imgNightIcon;
    @NonNull
    public final RelativeLayout lyDayIcon;
    @NonNull
    public final RelativeLayout lyNightIcon;
    @NonNull
    public final CustomTextView tvDate;
    @NonNull
    public final CustomTextView tvDay;
    @NonNull
    public final CustomTextView tvDayDesc;
    @NonNull
    public final CustomTextView tvDayPrecipitation;
    @NonNull
    public final CustomTextView tvDayTemp;
    @NonNull
    public final CustomTextView tvNight;
    @NonNull
    public final CustomTextView tvNightDesc;
    @NonNull
    public final CustomTextView tvNightPrecipitation;
    @NonNull
    public final CustomTextView tvNightTemp;
    @NonNull
    public final CustomTextView tvSunrise;
    @NonNull
    public final CustomTextView tvSunset;
    @NonNull
    public final CustomTextView tvWeek;
    /**
     * The subclass's executeBindings reads this to fill both precipitation texts; when it is null,
     * those texts show 0%.
     */
    @Bindable
    protected DailyForecastBean forecast;
    /**
     * getTimeZone returns it exactly as last set, which may be null.
     */
    @Bindable
    protected TimeZone timeZone;

    /**
     * _localFieldCount is the number of observable fields the binding tracks; the subclass passes
     * 0.
     */
    protected DailyForecastItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , AnimatedImageView imgDayIcon
        , AnimatedImageView imgNightIcon
        , RelativeLayout lyDayIcon
        , RelativeLayout lyNightIcon
        , CustomTextView tvDate
        , CustomTextView tvDay
        , CustomTextView tvDayDesc
        , CustomTextView tvDayPrecipitation
        , CustomTextView tvDayTemp
        , CustomTextView tvNight
        , CustomTextView tvNightDesc
        , CustomTextView tvNightPrecipitation
        , CustomTextView tvNightTemp
        , CustomTextView tvSunrise
        , CustomTextView tvSunset
        , CustomTextView tvWeek
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgDayIcon = imgDayIcon;
        this.imgNightIcon = imgNightIcon;
        this.lyDayIcon = lyDayIcon;
        this.lyNightIcon = lyNightIcon;
        this.tvDate = tvDate;
        this.tvDay = tvDay;
        this.tvDayDesc = tvDayDesc;
        this.tvDayPrecipitation = tvDayPrecipitation;
        this.tvDayTemp = tvDayTemp;
        this.tvNight = tvNight;
        this.tvNightDesc = tvNightDesc;
        this.tvNightPrecipitation = tvNightPrecipitation;
        this.tvNightTemp = tvNightTemp;
        this.tvSunrise = tvSunrise;
        this.tvSunset = tvSunset;
        this.tvWeek = tvWeek;
    }

    public abstract void setForecast(@Nullable DailyForecastBean forecast);

    @Nullable
    public DailyForecastBean getForecast() {
        return forecast;
    }

    public abstract void setTimeZone(@Nullable TimeZone timeZone);

    @Nullable
    public TimeZone getTimeZone() {
        return timeZone;
    }


    @NonNull
    public static DailyForecastItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DailyForecastItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The default-component variants above end here, so every inflate path uses
        // item_daily_forecast2.
        return DataBindingUtil.<DailyForecastItemBinding>inflate(inflater, R.layout.item_daily_forecast2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DailyForecastItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DailyForecastItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DailyForecastItemBinding>inflate(inflater, R.layout.item_daily_forecast2, null, false, bindingComponent);
    }
    public static DailyForecastItemBinding bind(@NonNull View view) {
       return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DailyForecastItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Returns the binding of a view inflated from item_daily_forecast2, cast to this type.
        return (DailyForecastItemBinding) bind(bindingComponent, view, R.layout.item_daily_forecast2);
    }
}
