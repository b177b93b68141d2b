/*
 * Shows one outdoor index, with its value, category, description and a progress bar, from a
 * LiveData it observes. The card stays hidden until the first SUCCESS result, which shows it and
 * binds the data; other statuses change nothing. The bar animates only on the first bind, and
 * later results update only the texts.
 */
package com.quaronia.accurate.weather.ui.main.cards;

import android.animation.ObjectAnimator;
import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.databinding.HolderOutdoorBinding;
import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.ui.common.BaseViewHolder;
import com.wm.weather.accuapi.indices.IndicesModel;

public class IndicesCardHolder extends BaseViewHolder {

    private HolderOutdoorBinding binding;

    /**
     * Cleared after the first bind, so the progress animation runs once per holder.
     */
    private boolean firstShow = true;

    public IndicesCardHolder(LiveData<Resource<IndicesModel>> indices, HolderOutdoorBinding outdoorBinding) {
        super(outdoorBinding.getRoot());
        this.binding = outdoorBinding;
        hideCard();
        indices.observe(this, this::onIndicesChanged);
    }

    private void onIndicesChanged(@NonNull Resource<IndicesModel> resource) {
        switch (resource.status) {
            case SUCCESS:
                showCard();
                bindIndex(resource.data);
                break;
            default:
        }
    }

    private void bindIndex(IndicesModel indicesModel) {
        // Rounded once and used for the text, the description and the bar, so 7.6 becomes 8.
        int value = Math.round(indicesModel.getValue());
        this.binding.tvValue.setText(String.valueOf(value));
        this.binding.tvCategory.setText(indicesModel.getCategory());
        this.binding.tvDescription.setText(getForecastStringRes(value));
        if (firstShow) {
            // The "Progress" property makes the animator call setProgress. The bar goes from 0 to
            // value times 10, so 8 fills to 80, over two seconds after a 300 ms delay.
            ObjectAnimator animation = ObjectAnimator.ofInt(binding.progressBar, "Progress",
                    new int[]{0, value * 10});
            animation.setDuration(2000);
            animation.setStartDelay(300);
            animation.setInterpolator(new AccelerateDecelerateInterpolator());
            animation.start();
            firstShow = false;
        }
    }

    @StringRes
    private int getForecastStringRes(float value) {
        try {
            // Pairs of rounded values share a string, e.g. 3 and 4 both give the 3_4 text.
            switch (Math.round(value)) {
                case 1:
                case 2:
                    return R.string.gorun_forecast_1_2;
                case 3:
                case 4:
                    return R.string.gorun_forecast_3_4;
                case 5:
                case 6:
                    return R.string.gorun_forecast_5_6;
                case 7:
                case 8:
                    return R.string.gorun_forecast_7_8;
                case 9:
                case 10:
                    return R.string.gorun_forecast_9_10;
                default:
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Values outside 1 to 10, such as 0 or 11, and any exception fall back to the 1_2 string.
        return R.string.gorun_forecast_1_2;
    }
}
