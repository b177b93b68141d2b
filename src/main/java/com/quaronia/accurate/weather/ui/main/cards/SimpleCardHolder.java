/*
 * Holder that only wraps a given view, with no binding, data or behaviour of its own.
 */
package com.quaronia.accurate.weather.ui.main.cards;

import android.view.View;

import com.quaronia.accurate.weather.ui.common.BaseViewHolder;

public class SimpleCardHolder extends BaseViewHolder {

    public SimpleCardHolder(View itemView) {
        super(itemView);
    }
}
