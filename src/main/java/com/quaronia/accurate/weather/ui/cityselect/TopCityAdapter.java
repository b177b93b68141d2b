/*
 * Shows each top city as a data-bound row and passes the tapped LocationModel to the listener
 * given at construction. During list updates, rows are matched by key.
 */
package com.quaronia.accurate.weather.ui.cityselect;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quaronia.accurate.weather.databinding.TopCityBinding;
import com.quaronia.accurate.weather.display.ObjectUtils;
import com.quaronia.accurate.weather.ui.common.BaseBindingAdapter;
import com.quaronia.accurate.weather.ui.common.ItemClickListener;
import com.wm.weather.accuapi.location.LocationModel;

/**
 * The top cities; a tap reports the city.
 */
public class TopCityAdapter extends BaseBindingAdapter<LocationModel, TopCityBinding> {

    private final ItemClickListener<LocationModel> listener;

    TopCityAdapter(ItemClickListener<LocationModel> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected TopCityBinding createBinding(ViewGroup parent) {
        return TopCityBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected void bindItem(TopCityBinding binding, LocationModel item) {
        binding.setLocation(item);
        // The click listener is set on every bind, so a recycled row always reports the item it
        // now shows.
        binding.getRoot().setOnClickListener(v -> listener.onItemClicked(item));
    }

    @Override
    protected boolean areItemsTheSame(LocationModel oldItem, LocationModel newItem) {
        // The same key means the same city, so a city that changes position is dispatched as a
        // move rather than a removal plus an insertion.
        return ObjectUtils.equal(oldItem.getKey(), newItem.getKey());
    }

    @Override
    protected boolean areContentsTheSame(LocationModel oldItem, LocationModel newItem) {
        // Only the name is compared, so a change in any other field under the same key and name
        // does not rebind the row.
        return ObjectUtils.equal(oldItem.getLocalizedName(), newItem.getLocalizedName());
    }
}
