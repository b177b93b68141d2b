/*
 * Callback that adapters such as TopCityAdapter call with the item of a tapped row.
 */
package com.quaronia.accurate.weather.ui.common;

/**
 * Reports the item of a tapped row.
 */
public interface ItemClickListener<T> {

    void onItemClicked(T item);
}
