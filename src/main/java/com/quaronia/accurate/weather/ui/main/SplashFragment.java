/*
 * Shows a splash that ends itself. onCreateView posts a task on the root view that calls the
 * listener after a fixed delay, and onDestroyView removes that task so it cannot run for a view
 * that is gone. Back presses are consumed while it shows.
 */
package com.quaronia.accurate.weather.ui.main;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.databinding.SplashFragmentBinding;
import com.quaronia.accurate.weather.ui.common.BaseFragment;

/**
 * The splash over the main screen while it loads; it tells its listener when its time is up.
 */
public class SplashFragment extends BaseFragment {

    /**
     * Two seconds from view creation until the listener is told.
     */
    private static final long SPLASH_MILLIS = 2000L;

    /**
     * Kept as one Runnable in a field, because removeCallbacks only removes the same instance that
     * was posted.
     */
    private final Runnable finishTask = this::onSplashTimeUp;

    private SplashFragmentBinding binding;

    private OnFinishListener onFinishListener;

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_splash, container, false);
        // Touches stay on the splash and do not reach the main screen below it.
        binding.getRoot().setClickable(true);
        binding.getRoot().postDelayed(finishTask, SPLASH_MILLIS);
        return binding.getRoot();
    }

    private void onSplashTimeUp() {
        // The listener is a plain field; if none is set when the delay ends, the splash stays in
        // place.
        if (onFinishListener != null) {
            onFinishListener.onFinish();
        }
    }

    /**
     * Back does nothing while the splash shows.
     */
    public boolean handleBackPressed() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.getRoot().removeCallbacks(finishTask);
    }

    public interface OnFinishListener {
        void onFinish();
    }
}
