/*
 * Binds CityLocation items to city_select_item rows: each row shows the name and admin name, and a
 * flag marks the row whose key equals selectedKey. Row taps and delete taps are forwarded to two
 * listeners. The diff callbacks let the base adapter match rows by key and redraw a row only when
 * its shown text changes.
 */
package com.quaronia.accurate.weather.ui.setting;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quaronia.accurate.weather.databinding.CitySelectItemBinding;
import com.quaronia.accurate.weather.display.ObjectUtils;
import com.quaronia.accurate.weather.model.CityLocation;
import com.quaronia.accurate.weather.ui.common.BaseBindingAdapter;
import com.quaronia.accurate.weather.ui.common.ItemClickListener;

/**
 * The saved cities; the one on show carries the flag. A tap on a row chooses its city, a tap on
 * its delete button deletes it.
 */
public class CityAdapter extends BaseBindingAdapter<CityLocation, CitySelectItemBinding> {

    private final ItemClickListener<CityLocation> selectListener;
    private final ItemClickListener<CityLocation> deleteListener;
    /**
     * Key of the city on show, fed by EditLocationFragment from the view model's city key.
     */
    private String selectedKey;

    CityAdapter(ItemClickListener<CityLocation> selectListener, ItemClickListener<CityLocation> deleteListener) {
        this.selectListener = selectListener;
        this.deleteListener = deleteListener;
    }

    void setSelectedKey(String key) {
        selectedKey = key;
        // The flag depends on a value outside the items, so every row is rebound; the diff
        // callbacks alone would see no change.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    protected CitySelectItemBinding createBinding(ViewGroup parent) {
        return CitySelectItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected void bindItem(CitySelectItemBinding binding, CityLocation item) {
        binding.setItem(item);
        binding.tvCity.setText(item.name);
        binding.tvAdmin.setText(item.adminName);
        // INVISIBLE rather than GONE keeps the flag's space, so rows line up whether or not they
        // carry it.
        binding.imgSelectedFlag.setVisibility(ObjectUtils.equal(item.key, selectedKey) ? View.VISIBLE : View.INVISIBLE);
        binding.lyLocation.setOnClickListener(v -> selectListener.onItemClicked(item));
        binding.btnDelete.setOnClickListener(v -> deleteListener.onItemClicked(item));
    }

    @Override
    protected boolean areItemsTheSame(CityLocation oldItem, CityLocation newItem) {
        // Rows are the same city when their keys match, so a renamed city updates in place.
        return ObjectUtils.equal(oldItem.key, newItem.key);
    }

    @Override
    protected boolean areContentsTheSame(CityLocation oldItem, CityLocation newItem) {
        // Only the two shown texts count, so a change to any other field leaves the row as drawn.
        return ObjectUtils.equal(oldItem.name, newItem.name) && ObjectUtils.equal(oldItem.adminName, newItem.adminName);
    }
}
