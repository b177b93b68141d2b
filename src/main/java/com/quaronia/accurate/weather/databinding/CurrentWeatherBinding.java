/*
 * Gives the current weather card holder typed access to its temperature, real-feel, precipitation,
 * unit and alert views. It also holds the layout's one bindable variable, a CurrentConditionModel.
 * The getter returns the stored model, while the abstract setter leaves storing the model and
 * marking it dirty to the subclass, which then rebinds the condition text and icon. The inflate
 * and bind overloads build or wrap the holder_weather_current tree, using the default component
 * when none is passed.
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
import android.widget.LinearLayout;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.widget.CustomTextView;
import com.wm.weather.accuapi.current.CurrentConditionModel;

/**
 * Binding for the current weather card. The currentCondition variable fills the condition text
 * and icon; the holder sets the temperatures and the alert row itself.
 */
public abstract class CurrentWeatherBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutAlert;
    @NonNull
    public final CustomTextView tvAlert;
    @NonNull
    public final CustomTextView tvPrecipitation;
    @NonNull
    public final CustomTextView tvRealFeel;
    @NonNull
    public final CustomTextView tvTemp;
    @NonNull
    public final CustomTextView tvTempMax;
    @NonNull
    public final CustomTextView tvTempMin;
    @NonNull
    public final CustomTextView tvUnit;
    /**
     * Written through setCurrentCondition so the subclass can mark it dirty; null until set.
     */
    @Bindable
    protected CurrentConditionModel mCurrentCondition;

    /**
     * The eight views arrive in alphabetical field order, and seven of them are CustomTextView. A
     * subclass that misorders the slots still compiles but fills the wrong labels, for example
     * putting the minimum view in tvTempMax.
     */
    protected CurrentWeatherBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layoutAlert
        , CustomTextView tvAlert
        , CustomTextView tvPrecipitation
        , CustomTextView tvRealFeel
        , CustomTextView tvTemp
        , CustomTextView tvTempMax
        , CustomTextView tvTempMin
        , CustomTextView tvUnit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutAlert = layoutAlert;
        this.tvAlert = tvAlert;
        this.tvPrecipitation = tvPrecipitation;
        this.tvRealFeel = tvRealFeel;
        this.tvTemp = tvTemp;
        this.tvTempMax = tvTempMax;
        this.tvTempMin = tvTempMin;
        this.tvUnit = tvUnit;
    }

    /**
     * Implementations must store the model and schedule a rebind. Null is accepted and reaches the
     * views as null text and a zero icon resource.
     */
    public abstract void setCurrentCondition(@Nullable CurrentConditionModel currentCondition);

    @Nullable
    public CurrentConditionModel getCurrentCondition() {
        // Returns the last value given to the setter, or null before any call. It does not read
        // the views.
        return mCurrentCondition;
    }

    @NonNull
    public static CurrentWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CurrentWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // If attachToRoot is true, the card is added to root immediately. If it is false, the card
        // only borrows root's layout parameters.
        return DataBindingUtil.<CurrentWeatherBinding>inflate(inflater, R.layout.holder_weather_current, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CurrentWeatherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CurrentWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CurrentWeatherBinding>inflate(inflater, R.layout.holder_weather_current, null, false, bindingComponent);
    }
    public static CurrentWeatherBinding bind(@NonNull View view) {
       return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CurrentWeatherBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of a holder_weather_current tree for this cast to hold.
        return (CurrentWeatherBinding) bind(bindingComponent, view, R.layout.holder_weather_current);
    }
}
