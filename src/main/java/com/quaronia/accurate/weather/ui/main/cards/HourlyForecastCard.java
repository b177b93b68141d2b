/*
 * Shows the hourly forecast list in a card. An observer stores the latest list and calls
 * refreshIfStarted. bindData gives the nested adapter the view model's time zone, then the list.
 * The adapter binds each hour's icon, temperature and precipitation marker, runs the icon
 * animation on bind and attach and stops it on detach, and passes taps on a row to the listener it
 * was built with.
 */
package com.quaronia.accurate.weather.ui.main.cards;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.databinding.HourlyCardBinding;
import com.quaronia.accurate.weather.databinding.HourlyForecastItemBinding;
import com.quaronia.accurate.weather.display.ObjectUtils;
import com.quaronia.accurate.weather.display.WeatherIconMapper;
import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.settings.SettingsStore;
import com.quaronia.accurate.weather.ui.common.BaseBindingAdapter;
import com.quaronia.accurate.weather.ui.common.BindingHolder;
import com.quaronia.accurate.weather.ui.common.ItemClickListener;
import com.quaronia.accurate.weather.ui.main.WeatherViewModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;

import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class HourlyForecastCard extends BaseWeatherHolder<HourlyCardBinding> {

    private List<HourlyForecastModel> hourlyList;

    private HourlyForecastAdapter hourlyAdapter;

    public HourlyForecastCard(WeatherViewModel viewModel, HourlyCardBinding binding) {
        super(viewModel, binding);
        initViews();
        observeHourly();
    }

    private void initViews() {
        hourlyAdapter = new HourlyForecastAdapter(HourlyForecastCard::onHourlyItemSelected);
        binding.focusView.setFocusableInTouchMode(true);
        binding.focusView.requestFocus();
        binding.rvHourly.setNestedScrollingEnabled(false);
        binding.rvHourly.setAdapter(hourlyAdapter);
    }

    private void observeHourly() {
        viewModel.getHourlyForecast().observe(this, this::onHourlyChanged);
    }

    private void onHourlyChanged(Resource<List<HourlyForecastModel>> modelResource) {
        if (modelResource == null) return;
        switch (modelResource.status) {
            case SUCCESS:
            case LOADING:
                // A LOADING result with null data makes hourlyList null, so bindData returns early
                // and the adapter keeps its old rows.
                hourlyList = modelResource.data;
                refreshIfStarted();
                break;
            default:
        }
    }

    @Override
    protected final void bindData() {
        if (hourlyList == null) return;
        // The adapter does not notify when the zone changes, so the zone is set first and is in
        // place before setItems hands over the list.
        if (viewModel.getTimeZone() != null)
            hourlyAdapter.setTimeZone(viewModel.getTimeZone().toTimeZone());
        hourlyAdapter.setItems(hourlyList);
    }

    private static void onHourlyItemSelected(HourlyForecastModel model) {
    }

    /**
     * Adapter for the hourly rows; it keeps the time zone and click listener that each bind and
     * each click use.
     */
    private static class HourlyForecastAdapter extends BaseBindingAdapter< HourlyForecastModel, HourlyForecastItemBinding> {

        private ItemClickListener<HourlyForecastModel> listener;

        private TimeZone timeZone;

        public HourlyForecastAdapter(ItemClickListener<HourlyForecastModel> listener) {
            this.listener = listener;
        }

        @Override
        public void setItems(List<HourlyForecastModel> newItems) {
            super.setItems(newItems);
        }

        public void setTimeZone(TimeZone timeZone) {
            // Only stores the zone, so rows already bound keep their old times until they are
            // bound again.
            this.timeZone = timeZone;
        }

        @NonNull
        @Override
        protected HourlyForecastItemBinding createBinding(ViewGroup parent) {
            HourlyForecastItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_hourly_forest, parent, false);
            // Captures this binding, so a recycled row reports the item bound to it last.
            binding.getRoot().setOnClickListener((v) -> onItemClicked(binding, v));
            return binding;
        }

        private void onItemClicked(HourlyForecastItemBinding binding, View v) {
            HourlyForecastModel forecastModel = binding.getHourlyForecast();
            // Ignores taps on a row not yet bound, and taps after the listener was cleared on
            // detach.
            if (forecastModel == null || listener == null) return;
            listener.onItemClicked(forecastModel);
        }

        @Override
        protected void bindItem(HourlyForecastItemBinding binding, HourlyForecastModel item) {
            try {

                binding.imgAnimatedIcon.setImageResource(WeatherIconMapper.getIconResForStyle(item.getWeatherIcon(), item.isDaylight()));
                // The animation is started here and again on attach, and detach stops it, so only
                // rows in the window animate.
                binding.imgAnimatedIcon.startAnimation();
                binding.setHourlyForecast(item);
                // The item is stored on the binding, which is where onItemClicked reads it back.
                binding.setTimeZone(this.timeZone);

                // Unit 0 selects Celsius, and Math.round then gives an int for %d, so 21.5 becomes
                // "22°".
                float temp = (SettingsStore.getTemperatureUnit(binding.getRoot().getContext()) == 0) ? item.getTempC() : item.getTempF();
                binding.tvTemp.setText(String.format(Locale.getDefault(), "%d°", Math.round(temp)));

                if (WeatherIconMapper.isPrecipitation(item.getWeatherIcon(), item.isDaylight())) {
                    binding.tvPrecipitation.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE keeps the marker's space, so the row layout is the same with or
                    // without precipitation.
                    binding.tvPrecipitation.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {
                // A failure leaves the rest of that row unbound, so it shows whatever a recycled
                // view last held.
                e.printStackTrace();
            }
        }

        @Override
        public void onViewAttachedToWindow(@NonNull BindingHolder<HourlyForecastItemBinding> holder) {
            super.onViewAttachedToWindow(holder);
            holder.binding.imgAnimatedIcon.startAnimation();
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull BindingHolder<HourlyForecastItemBinding> holder) {
            super.onViewDetachedFromWindow(holder);
            holder.binding.imgAnimatedIcon.stopAnimation();
        }

        @Override
        protected boolean areItemsTheSame(HourlyForecastModel oldItem, HourlyForecastModel newItem) {
            return ObjectUtils.equal(oldItem, newItem);
        }

        @Override
        protected boolean areContentsTheSame(HourlyForecastModel oldItem, HourlyForecastModel newItem) {
            return false;
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            super.onDetachedFromRecyclerView(recyclerView);
            // Drops the listener once the adapter leaves its RecyclerView, and later taps stop at
            // the null check.
            this.listener = null;
        }
    }
}
