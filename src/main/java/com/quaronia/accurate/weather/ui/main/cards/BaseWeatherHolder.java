/*
 * Base for weather cards that bind from a WeatherViewModel. It watches the temperature unit and
 * the time format. A change to either, like any data change a subclass reports through
 * refreshIfStarted, calls bindData at once when the lifecycle is at least STARTED, or sets a flag
 * that onStart acts on. Subclasses can opt out of either stream, and after onRecycle the binding
 * and view model are null.
 */
package com.quaronia.accurate.weather.ui.main.cards;

import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;

import com.quaronia.accurate.weather.settings.IconSetId;
import com.quaronia.accurate.weather.settings.TemperatureUnit;
import com.quaronia.accurate.weather.ui.common.BaseViewHolder;
import com.quaronia.accurate.weather.ui.main.WeatherViewModel;

public abstract class BaseWeatherHolder<V extends ViewDataBinding> extends BaseViewHolder {

    protected V binding;
    protected WeatherViewModel viewModel;
    private boolean pendingUpdate = false;
    @TemperatureUnit
    private int unit = -1;
    @IconSetId
    private int timeFormat = 0;

    public BaseWeatherHolder(WeatherViewModel viewModel, V binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.viewModel = viewModel;
        if (observesUnit()) {
            viewModel.getTemperatureUnit().observe(this, this::onUnitChanged);
        }

        if (observesTimeFormat()) {
            viewModel.getTimeFormat().observe(this, this::onTimeFormatChanged);
        }
    }

    private void onUnitChanged(@NonNull Integer unit) {
        if (this.unit != unit) {
            this.unit = unit;
            refreshIfStarted();
        }
    }

    private void onTimeFormatChanged(@NonNull Integer timeFormat) {
        if (this.timeFormat != timeFormat) {
            this.timeFormat = timeFormat;
            refreshIfStarted();
        }
    }

    /**
     * @return true when the temperature unit is Celsius
     */
    public final boolean isCelsius() {
        // 0 means Celsius; any other value, including the initial -1, counts as not Celsius.
        return unit == 0;
    }

    private boolean isStarted() {
        return getLifecycleState().isAtLeast(Lifecycle.State.STARTED);
    }

    protected final @TemperatureUnit
    int getUnit() {
        return unit;
    }

    /**
     * Override to return false to skip observing; it is called from the base constructor, so an
     * override must not rely on subclass fields.
     */
    protected boolean observesUnit() {
        return true;
    }

    protected boolean observesTimeFormat() {
        return true;
    }

    @Override
    @CallSuper
    protected void onStart() {
        super.onStart();
        // Replays the single deferred update, so several changes while stopped collapse into one
        // bindData call.
        if (pendingUpdate) {
            refreshIfStarted();
            pendingUpdate = false;
        }
    }

    protected final void refreshIfStarted() {
        if (isStarted()) {
            bindData();
        } else {
            // bind later in onStart
            pendingUpdate = true;
        }
    }

    protected Context getContext() {
        return binding.getRoot().getContext();
    }

    protected final String getString(int resId) {
        return getContext().getString(resId);
    }

    protected final String getFormattedString(int resId, Object... args) {
        return getContext().getString(resId, args);
    }

    @CallSuper
    @Override
    protected void onRecycle() {
        super.onRecycle();
        // Dropped so the recycled holder keeps neither the views nor the view model; subclasses
        // must not use them afterwards.
        binding = null;
        viewModel = null;
    }

    protected abstract void bindData();
}
