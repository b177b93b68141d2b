/*
 * A lifecycle-owning BaseViewHolder that also keeps the data binding whose root view it holds.
 */
package com.quaronia.accurate.weather.ui.common;

import android.databinding.ViewDataBinding;

/**
 * A card that keeps the binding of its view.
 */
public class BaseBindingHolder<B extends ViewDataBinding> extends BaseViewHolder {

    protected final B binding;

    public BaseBindingHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
