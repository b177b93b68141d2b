/*
 * Binds one row per daily forecast: a weekday label, the date, day and night icons with short
 * phrases, sunrise and sunset times, highs and lows, and precipitation markers. The time zone
 * comes from setTimeZone and is applied to every date and time it formats. Unit and date order are
 * read from SettingsStore on each bind. Each row's binding keeps its forecast item, and the root
 * click handler reads that item back to notify the listener given at construction, until the
 * adapter is detached from its RecyclerView.
 */
package com.quaronia.accurate.weather.ui.main.cards;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.databinding.DailyForecastItemBinding;
import com.quaronia.accurate.weather.display.DateFormatUtils;
import com.quaronia.accurate.weather.display.WeatherIconMapper;
import com.quaronia.accurate.weather.settings.SettingsStore;
import com.quaronia.accurate.weather.ui.common.BaseBindingAdapter;
import com.quaronia.accurate.weather.ui.common.ItemClickListener;
import com.wm.weather.accuapi.forecast.DailyForecastBean;

import java.util.Locale;
import java.util.TimeZone;

public class DailyForecastAdapter2 extends BaseBindingAdapter<DailyForecastBean, DailyForecastItemBinding> {
    private static final String TAG = "DailyItemWeatherAdapter";
    private ItemClickListener<DailyForecastBean> listener;
    private TimeZone timeZone;

    public DailyForecastAdapter2(ItemClickListener<DailyForecastBean> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected DailyForecastItemBinding createBinding(ViewGroup parent) {
        DailyForecastItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_daily_forecast2, parent, false);
        // The lambda captures this binding, so a recycled row reports whatever item was bound to
        // it last.
        binding.getRoot().setOnClickListener((v) -> onItemClicked(binding, v));
        return binding;
    }

    private void onItemClicked(DailyForecastItemBinding binding, View v) {
        // The listener is null once onDetachedFromRecyclerView has run, and clicks after that are
        // dropped.
        if (this.listener == null) return;
        DailyForecastBean forecastModel = binding.getForecast();
        if (forecastModel == null) return;
        this.listener.onItemClicked(forecastModel);
    }

    public void setTimeZone(TimeZone timeZone) {
        this.timeZone = timeZone;
        // Rebinds all rows so dates and times already on screen switch to the new zone.
        notifyDataSetChanged();
    }

    @Override
    protected boolean areItemsTheSame(DailyForecastBean oldItem, DailyForecastBean newItem) {
        return false;
    }

    @Override
    protected boolean areContentsTheSame(DailyForecastBean oldItem, DailyForecastBean newItem) {
        return false;
    }

    @Override
    protected void bindItem(DailyForecastItemBinding binding, DailyForecastBean item) {
        try {
            // The row equal to the first list item is labeled today; every other row gets a
            // weekday name in the adapter's time zone.
            if (item.equals(items.get(0))) {
                binding.tvWeek.setText(R.string.contellation_today);
            } else {
                binding.tvWeek.setText(DateFormatUtils.formatWeekday(item.getEpochDateMillis(), this.timeZone));
            }
            // Date format 0 puts the month before the day; any other value puts the day first.
            if (SettingsStore.getDateFormat(binding.getRoot().getContext()) == 0) {
                binding.tvDate.setText(DateFormatUtils.formatMonthDay(item.getEpochDateMillis(), this.timeZone));
            } else {
                binding.tvDate.setText(DateFormatUtils.formatDayMonth(item.getEpochDateMillis(), this.timeZone));
            }
        } catch (Exception e) {
            // On failure the weekday is set directly, so the first row can read as a weekday
            // instead of today.
            e.printStackTrace();
            binding.tvWeek.setText(DateFormatUtils.formatWeekday(item.getEpochDateMillis(), this.timeZone));
        }
        // The second argument is true for this day icon and false for the night icon below.
        int iconRes = WeatherIconMapper.getIconResForStyle(item.getDayIcon(), true);
        binding.imgDayIcon.setImageResource(iconRes);
        binding.imgDayIcon.restartAnimation();
        binding.tvDayDesc.setText(item.getDayShortPhrase());
        iconRes = WeatherIconMapper.getIconResForStyle(item.getNightIcon(), false);
        binding.imgNightIcon.setImageResource(iconRes);
        binding.imgNightIcon.restartAnimation();
        binding.tvNightDesc.setText(item.getNightShortPhrase());
        String format;
        // One pattern is picked for both times, e.g. a sunrise shows as "6:05 AM" in 12-hour mode
        // or "06:05" otherwise.
        if (DateFormatUtils.is12HourFormat()) {
            format = "h:mm a";
        } else {
            format = "HH:mm";
        }
        binding.tvSunrise.setText(DateFormatUtils.formatTime(item.getSun().getEpochRiseMillies(), format, this.timeZone));
        binding.tvSunset.setText(DateFormatUtils.formatTime(item.getSun().getEpochSetMillies(), format, this.timeZone));
        // Unit 0 selects the Celsius high and low and any other value the Fahrenheit pair,
        // rendered like "↑24°" and "↓13°".
        if (SettingsStore.getTemperatureUnit(binding.getRoot().getContext()) == 0) {
            binding.tvDayTemp.setText(String.format(Locale.getDefault(), "↑%d°", item.getTempMaxC()));
            binding.tvNightTemp.setText(String.format(Locale.getDefault(), "↓%d°", item.getTempMinC()));
        } else {
            binding.tvDayTemp.setText(String.format(Locale.getDefault(), "↑%d°", item.getTempMaxF()));
            binding.tvNightTemp.setText(String.format(Locale.getDefault(), "↓%d°", item.getTempMinF()));
        }
        if (WeatherIconMapper.isPrecipitation(item.getDayIcon(), true)) {
            binding.tvDayPrecipitation.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the marker's space, so rows line up whether or not
            // precipitation is shown.
            binding.tvDayPrecipitation.setVisibility(View.INVISIBLE);
        }
        if (WeatherIconMapper.isPrecipitation(item.getNightIcon(), false)) {
            binding.tvNightPrecipitation.setVisibility(View.VISIBLE);
        } else {
            binding.tvNightPrecipitation.setVisibility(View.INVISIBLE);
        }
        binding.setTimeZone(this.timeZone);
        // Stored on the binding so onItemClicked can read the item back.
        binding.setForecast(item);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Drops the listener reference so the adapter no longer holds it once detached.
        this.listener = null;
    }
}
