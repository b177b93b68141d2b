/*
 * Makes the radar card clickable. A tap shows an interstitial ad and then opens the radar screen
 * for the location the LiveData holds at that moment.
 */
package com.quaronia.accurate.weather.ui.main.cards;

import android.arch.lifecycle.LiveData;
import android.view.View;

import com.litetools.ad.manager.AdManager;
import com.quaronia.accurate.weather.databinding.HolderRadarMapBinding;
import com.quaronia.accurate.weather.ui.common.BaseViewHolder;
import com.quaronia.accurate.weather.ui.radar.WeatherRadarActivity;
import com.wm.weather.accuapi.location.LocationModel;

public class RadarCardHolder extends BaseViewHolder {


    public RadarCardHolder(HolderRadarMapBinding binding, LiveData<LocationModel> locationModel) {
        super(binding.getRoot());
        binding.getRoot().setOnClickListener((v) -> onRadarClicked(binding, locationModel, v));
    }

    /**
     * Static, so it holds no holder state and gets everything from the captured arguments. If the
     * ad call throws, the catch skips starting the activity and only prints the trace.
     */
    private static void onRadarClicked(HolderRadarMapBinding binding, LiveData<LocationModel> locationModel, View v) {
        try{
            AdManager.getInstance().showInterstitialAd();
            // getValue is read at tap time, so the latest location is passed.
            WeatherRadarActivity.start(binding.getRoot().getContext(), locationModel.getValue());
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onAttached() {
        super.onAttached();
    }

    @Override
    public void onDetached() {
        super.onDetached();
    }
}
