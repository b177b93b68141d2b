/*
 * Adapts a View click to a BindingClickHandler, adding the source id fixed at construction.
 */
package com.quaronia.accurate.weather.binding.callback;

import android.view.View;

/**
 * Click listener set by a binding on a view: it reports the click to the binding together with
 * the id of the view's expression, so one handler serves all the clickable views of a layout.
 */
public final class BindingClickListener implements View.OnClickListener {
    final BindingClickHandler mListener;
    /**
     * Fixed per listener, so each view needs its own instance carrying its own id.
     */
    final int mSourceId;

    public BindingClickListener(BindingClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        // The clicked view is passed on unchanged.
        mListener.onClick(mSourceId, callbackArg_0);
    }

    /**
     * Implemented by the binding: sourceId tells which view was clicked.
     */
    public interface BindingClickHandler {
        void onClick(int sourceId, View callbackArg_0);
    }
}
