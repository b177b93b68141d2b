/*
 * Shows a second native ad card with the same flow as the main wall. The ad view may act only
 * while the holder is RESUMED, a loaded ad makes the card visible, and premium users or a disabled
 * ad setting keep it hidden. Loading starts 300 ms after each resume, the close button broadcasts
 * an event, and recycling clears the ad view's hooks.
 */
package com.quaronia.accurate.weather.ui.main.cards;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;
import android.view.View;

import com.litetools.ad.view.NativeView;
import com.quaronia.accurate.weather.databinding.AdWall2Binding;
import com.quaronia.accurate.weather.display.DelayUtils;
import com.quaronia.accurate.weather.settings.SettingsStore;
import com.quaronia.accurate.weather.rx.RxBus;
import com.quaronia.accurate.weather.rx.event.RxEvent;
import com.quaronia.accurate.weather.ui.common.BaseBindingHolder;

public class AdWall2Holder extends BaseBindingHolder<AdWall2Binding> {

    private static final String TAG = "AdWall2Holder--->call:  %s";

    /**
     * Snapshot of the ad setting taken in the constructor; later changes to the setting are not
     * seen by this holder.
     */
    private boolean adLoadable = true;

    public AdWall2Holder(LiveData<Integer> iconLiveData, AdWall2Binding binding) {
        super(binding);
        // Only premium status is checked on each icon emission; the icon resource is not used
        // here.
        iconLiveData.observe(this, this::onDataChanged);
        binding.nativeView.setPredicate(this::isResumed);
        binding.nativeView.setCallback(new NativeView.AdCallback() {
            @Override
            public void onAdLoaded() {
                // Called by the native view once an ad is ready; this is the only place in this
                // holder that shows the card.
                showCard();
            }
        });
        binding.ibClose.setOnClickListener(AdWall2Holder::onWallClicked);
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
        // Posts event code 0 to the app-wide bus rather than hiding the card locally.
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
    protected void onRecycle() {
        try {
            // Both hooks are dropped before super.onRecycle so the view keeps no link back to this
            // holder.
            binding.nativeView.setCallback(null);
            binding.nativeView.setPredicate(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onRecycle();
    }
}
