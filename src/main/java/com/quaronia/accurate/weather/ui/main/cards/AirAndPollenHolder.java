/*
 * Displays the air quality and pollen entries for the first day of the daily forecast, in a list
 * separated by 1-pixel dividers. The holder observes the view model's daily forecast and keeps the
 * latest entries in a field. It binds them to the nested adapter through refreshIfStarted, so
 * updates that arrive while the holder is not started are applied on its next onStart. The adapter
 * matches rows by name and treats a row as unchanged when both category and value match.
 */
package com.quaronia.accurate.weather.ui.main.cards;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.databinding.AirAndPollenItemBinding;
import com.quaronia.accurate.weather.databinding.AirAndPollenListBinding;
import com.quaronia.accurate.weather.display.ObjectUtils;
import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.ui.common.BaseBindingAdapter;
import com.quaronia.accurate.weather.ui.main.WeatherViewModel;
import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.util.List;

public class AirAndPollenHolder extends BaseWeatherHolder<AirAndPollenListBinding> {

    private List<DailyForecastBean.AirAndPollenBean> airAndPollen;
    private AirAndPollenAdapter adapter;

    public AirAndPollenHolder(WeatherViewModel viewModel, AirAndPollenListBinding binding) {
        super(viewModel, binding);
        initList();
        observeAirAndPollen();
    }

    private void initList() {
        // Nested scrolling is turned off so scrolling is left to the enclosing list.
        binding.list.setNestedScrollingEnabled(false);
        binding.list.addItemDecoration(new VerticalDividerItemDecoration.Builder(getContext())
                .drawable(R.drawable.white_line)
                .size(1)
                .build());
        adapter = new AirAndPollenAdapter();
        binding.list.setAdapter(adapter);
    }

    private void observeAirAndPollen() {
        viewModel.getDailyForecast().observe(this, this::onResourceChanged);
    }

    private void onResourceChanged(@NonNull Resource<DailyForecastModel> dailyForecastModelResource) {
        // Only SUCCESS and LOADING carry data to show; ERROR and any other status leave the last
        // list in place.
        switch (dailyForecastModelResource.status) {
            case SUCCESS:
            case LOADING:

                // With null or empty forecast data the previous entries are kept, but the refresh
                // below still runs and rebinds them.
                if (dailyForecastModelResource.data != null
                        && dailyForecastModelResource.data.dailyForecasts != null
                        && !dailyForecastModelResource.data.dailyForecasts.isEmpty()) {
                    // Only the first day, index 0, is used; later days are ignored.
                    airAndPollen = dailyForecastModelResource.data.dailyForecasts.get(0).getAirAndPollen();
                }
                refreshIfStarted();
                break;
        }
    }

    @Override
    protected void bindData() {
        // Receives null if no forecast with data has arrived yet.
        adapter.setItems(airAndPollen);
    }


    private static final class AirAndPollenAdapter extends BaseBindingAdapter<DailyForecastBean.AirAndPollenBean, AirAndPollenItemBinding> {

        @NonNull
        @Override
        protected AirAndPollenItemBinding createBinding(ViewGroup parent) {
            return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_air_and_pollen, parent, false);
        }

        @Override
        protected void bindItem(AirAndPollenItemBinding binding, DailyForecastBean.AirAndPollenBean airAndPollenBean) {

            binding.setAirAndPollenBean(airAndPollenBean);
        }

        @Override
        protected boolean areItemsTheSame(DailyForecastBean.AirAndPollenBean oldItem, DailyForecastBean.AirAndPollenBean newItem) {
            // Rows with equal names count as the same item, so a changed value updates that row
            // instead of replacing it.
            return ObjectUtils.equal(oldItem.getName(), newItem.getName());
        }

        @Override
        protected boolean areContentsTheSame(DailyForecastBean.AirAndPollenBean oldItem, DailyForecastBean.AirAndPollenBean newItem) {
            // Both category and value must match for a row to skip rebinding.
            return ObjectUtils.equal(oldItem.getCategory(), newItem.getCategory())
                    && ObjectUtils.equal(oldItem.getValue(), newItem.getValue());
        }
    }
}
