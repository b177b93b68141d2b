/*
 * Plain RecyclerView holder for BaseBindingAdapter rows, giving the adapter direct access to each
 * row's binding; it has no lifecycle of its own.
 */
package com.quaronia.accurate.weather.ui.common;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

/**
 * A list row that keeps the binding of its view.
 */
public class BindingHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {

    public final B binding;

    public BindingHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
