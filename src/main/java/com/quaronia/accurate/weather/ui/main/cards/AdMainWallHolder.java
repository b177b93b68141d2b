/*
 * Shows a native ad card on the main screen and hides it for premium users or when ads are
 * disabled. The constructor wires the ad view so it may act only while the holder is resumed, and
 * a loaded ad reveals the card. Each onResume either hides the card or schedules an ad load 300 ms
 * later. The close button posts an event on the app-wide bus, and onRecycle detaches the view's
 * hooks.
 */
package com.quaronia.accurate.weather.ui.main.cards;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;
import android.view.View;

import com.litetools.ad.view.NativeView;
import com.quaronia.accurate.weather.databinding.AdMainWallBinding;
import com.quaronia.accurate.weather.display.DelayUtils;
import com.quaronia.accurate.weather.settings.SettingsStore;
import com.quaronia.accurate.weather.rx.RxBus;
import com.quaronia.accurate.weather.rx.event.RxEvent;
import com.quaronia.accurate.weather.ui.common.BaseBindingHolder;

public class AdMainWallHolder extends BaseBindingHolder<AdMainWallBinding> {

    private static final String TAG = "AdMainWallHolder--->call:  %s";

    /**
     * Read once in the constructor, so onResume uses the ad setting as it was when the holder was
     * built.
     */
    private boolean adLoadable = true;

    public AdMainWallHolder(LiveData<Integer> iconLiveData, AdMainWallBinding binding) {
        super(binding);
        // The icon value itself is ignored; each emission only rechecks premium status, so the
        // card hides once the user is premium.
        iconLiveData.observe(this, this::onDataChanged);
        // Gives the native view a check that is true only while this holder's lifecycle is
        // RESUMED.
        binding.nativeView.setPredicate(this::isResumed);
        binding.ibClose.setOnClickListener(AdMainWallHolder::onWallClicked);
        binding.nativeView.setCallback(new NativeView.AdCallback() {
            @Override
            public void onAdLoaded() {
                showCard();
            }
        });
        adLoadable = SettingsStore.isAdEnabled(itemView.getContext());
    }

    private void onDataChanged(@NonNull Integer iconRes) {
        if (SettingsStore.isPremium(itemView.getContext())) {
            hideCard();
        }
    }

    private boolean isResumed() {
        return getLifecycleState() == Lifecycle.State.RESUMED;
    }

    private static void onWallClicked(View view) {
        // The close button does not hide the card itself; it posts event code 0 on the RxBus for
        // whoever listens.
        RxBus.getInstance().post(new RxEvent(0));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hide the ad when ads are off, otherwise load it after a short delay
        if (SettingsStore.isPremium(itemView.getContext()) || !adLoadable) {
            hideCard();
        } else {
            DelayUtils.postDelayed(binding.nativeView::loadAd, 300L);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRecycle() {
        try {
            // Cleared before super.onRecycle so the view no longer calls back into a recycled
            // holder; any exception is only printed.
            binding.nativeView.setPredicate(null);
            binding.nativeView.setCallback(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onRecycle();
    }
}
