/*
 * Shows the air quality index card, hidden until the first successful result with data arrives. It
 * then shows the rounded index, a range label and a progress bar. The bar animates only on the
 * first result; later results update the number and label but leave the bar where that animation
 * put it. Errors are only logged and do not hide a card already shown.
 */
package com.quaronia.accurate.weather.ui.main.cards;

import android.animation.ObjectAnimator;
import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.databinding.AqiBinding;
import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.ui.common.BaseViewHolder;
import com.wm.weather.accuapi.AqiModel;

public class AqiHolder extends BaseViewHolder {

    private boolean firstAnimation = true;
    /**
     * Kept as a field because BaseViewHolder receives only the root view.
     */
    private AqiBinding binding;

    public AqiHolder(LiveData<Resource<AqiModel>> resourceLiveData, AqiBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // Hidden before observing, so nothing shows until data arrives.
        hideCard();
        resourceLiveData.observe(this, this::onResourceChanged);
    }

    private void onResourceChanged(@NonNull Resource<AqiModel> resource) {
        switch (resource.status) {
            case SUCCESS: {
                if (resource.data != null) {
                    showCard();
                    showAqi(resource.data);
                }
                Log.e("AqiModel", "SUCCESS");
                break;
            }
            case ERROR: {
                Log.e("AqiModel", "ERROR");
                break;
            }
        }
    }

    private void showAqi(AqiModel model) {
        Log.e("AqiModel", model.toString());
        // Rounded here and again in getAqiLabel; for example, 42.6 becomes 43, shown as "43" with
        // the 0–50 label.
        int aqi = Math.round(model.getIndex());
        binding.tvAqiValue.setText(String.valueOf(aqi));
        binding.tvAqiLabel.setText(getAqiLabel(aqi));
        if (firstAnimation) {
            // Maps the AQI onto a 0–100 bar with 500 as full: 250 gives 50, while 600 gives 120
            // and is capped at 100.
            ObjectAnimator animator = ObjectAnimator.ofInt(binding.progressAqi, "Progress", 0, Math.min(aqi * 100 / 500, 100));
            animator.setDuration(2000L);
            // The animation starts after 300 ms and runs for 2 s, easing in and out.
            animator.setStartDelay(300L);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.start();
            firstAnimation = false;
        }
    }

    /**
     * Maps an AQI value to the string resource of its range label.
     */
    @StringRes
    private int getAqiLabel(float aqi) {
        try {
            int aqiInt = Math.round(aqi);
            // Ranges are inclusive and contiguous from 0; a value of 301 or more gets the
            // open-ended label.
            if (aqiInt >= 0 && aqiInt <= 50) {
                return R.string.aqi_0_50;
            } else if (aqiInt >= 51 && aqiInt <= 100) {
                return R.string.aqi_51_100;
            } else if (aqiInt >= 101 && aqiInt <= 150) {
                return R.string.aqi_101_150;
            } else if (aqiInt >= 151 && aqiInt <= 200) {
                return R.string.aqi_151_200;
            } else if (aqiInt >= 201 && aqiInt <= 300) {
                return R.string.aqi_201_300;
            } else if (aqiInt >= 301) {
                return R.string.aqi_301_;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Fallback when no range matched.
        return R.string.aqi_51_100;
    }
}
