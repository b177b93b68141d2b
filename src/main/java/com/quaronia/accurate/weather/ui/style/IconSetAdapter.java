/*
 * Shows one row per icon set, each previewing six condition icons from that set and a check mark
 * on the set stored in SettingsStore. Rows are inflated once in createBinding and refilled by
 * bindItem. A tap hands the row's current model to the listener given at construction.
 */
package com.quaronia.accurate.weather.ui.style;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.databinding.IconSetItemBinding;
import com.quaronia.accurate.weather.display.WeatherIconMapper;
import com.quaronia.accurate.weather.model.IconSetModel;
import com.quaronia.accurate.weather.settings.SettingsStore;
import com.quaronia.accurate.weather.ui.common.BaseBindingAdapter;
import com.quaronia.accurate.weather.ui.common.ItemClickListener;

public class IconSetAdapter extends BaseBindingAdapter<IconSetModel, IconSetItemBinding> {

    private final ItemClickListener<IconSetModel> itemClickListener;

    public IconSetAdapter(ItemClickListener<IconSetModel> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    protected IconSetItemBinding createBinding(ViewGroup parent) {
        // The click listener is attached once per inflated row and reads the model back from the
        // binding at tap time, so a recycled row reports the item it last showed, not the one it
        // was created for.
        IconSetItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_icon_set, parent, false);
        binding.getRoot().setOnClickListener(v -> onItemClicked(binding, v));
        return binding;
    }

    private void onItemClicked(IconSetItemBinding binding, View view) {
        IconSetModel model = binding.getIconSet();
        // The model is null until bindItem has run once for this binding; such a tap is dropped,
        // as is any tap when no listener was given.
        if (itemClickListener != null && model != null) {
            itemClickListener.onItemClicked(model);
        }
    }

    @Override
    protected boolean areItemsTheSame(IconSetModel oldItem, IconSetModel newItem) {
        // Both comparisons answer false for every pair, even an item compared with itself.
        return false;
    }

    @Override
    protected boolean areContentsTheSame(IconSetModel oldItem, IconSetModel newItem) {
        return false;
    }

    @Override
    protected void bindItem(IconSetItemBinding binding, IconSetModel item) {
        binding.setIconSet(item);
        // item.num selects the set and the second argument selects the condition, so all six
        // previews in a row come from the same set.
        binding.imgClear.setImageResource(WeatherIconMapper.getIconForStyle(item.num, 0));
        binding.imgClearNight.setImageResource(WeatherIconMapper.getIconForStyle(item.num, 1));
        binding.imgCloudy.setImageResource(WeatherIconMapper.getIconForStyle(item.num, 6));
        binding.imgClearCloudy.setImageResource(WeatherIconMapper.getIconForStyle(item.num, 2));
        binding.imgRain.setImageResource(WeatherIconMapper.getIconForStyle(item.num, 11));
        binding.imgStorm.setImageResource(WeatherIconMapper.getIconForStyle(item.num, 13));
        // Only the row whose num equals the stored set gets checkbox_on; rebinding after the
        // setting changes moves the mark.
        if (SettingsStore.getIconSet(binding.getRoot().getContext()) == item.num) {
            binding.imgCheck.setImageResource(R.drawable.checkbox_on);
        } else {
            binding.imgCheck.setImageResource(R.drawable.checkbox_off);
        }
    }
}
