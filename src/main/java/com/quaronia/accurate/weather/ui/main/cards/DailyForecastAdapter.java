/*
 * Adapter for the daily forecast list. Each row shows a weekday (or the today label for the first
 * item), a date ordered by the user's date format setting, min and max temperature in the chosen
 * unit, an animated day icon and a precipitation marker. Rows read the date format and unit from
 * SettingsStore each time they bind. Dates use the time zone given to setTimeZone, and taps report
 * the row's current forecast to the listener. Icon animation follows the row's attachment to the
 * window.
 */
package com.quaronia.accurate.weather.ui.main.cards;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.databinding.DailyForecastItemBinding2;
import com.quaronia.accurate.weather.display.DateFormatUtils;
import com.quaronia.accurate.weather.display.WeatherIconMapper;
import com.quaronia.accurate.weather.settings.SettingsStore;
import com.quaronia.accurate.weather.ui.common.BaseBindingAdapter;
import com.quaronia.accurate.weather.ui.common.BindingHolder;
import com.quaronia.accurate.weather.ui.common.ItemClickListener;
import com.wm.weather.accuapi.forecast.DailyForecastBean;

import java.util.Locale;
import java.util.TimeZone;

public class DailyForecastAdapter extends BaseBindingAdapter<DailyForecastBean, DailyForecastItemBinding2> {

    private static final String TAG = "DailyItemWeatherAdapter";
    private ItemClickListener<DailyForecastBean> listener;
    /**
     * Used for every weekday and date; until setTimeZone is called it is null and is passed to
     * DateFormatUtils as such.
     */
    private TimeZone timeZone;

    public DailyForecastAdapter(ItemClickListener<DailyForecastBean> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected DailyForecastItemBinding2 createBinding(ViewGroup parent) {
        DailyForecastItemBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_daily_forecast,
                parent, false);
        // The listener is attached once per created row and reads the forecast bound at click
        // time, so a recycled row reports its current day.
        binding.getRoot().setOnClickListener(v -> onRowClicked(binding, v));
        return binding;
    }

    private void onRowClicked(DailyForecastItemBinding2 binding, View v) {
        // Taps on a row with no forecast bound yet, or after the adapter has left its
        // RecyclerView, do nothing.
        if (listener != null && binding.getDailyForecast() != null) {
            listener.onItemClicked(binding.getDailyForecast());
        }
    }

    public void setTimeZone(TimeZone timeZone) {
        this.timeZone = timeZone;
        // Every row depends on the zone, so the whole list is rebound.
        notifyDataSetChanged();
    }

    @Override
    protected void bindItem(DailyForecastItemBinding2 binding, DailyForecastBean item) {
        try {
            // Compared by equals against the first item, so only an item equal to the first gets
            // the today label.
            if (item.equals(items.get(0))) {
                binding.tvWeek.setText(R.string.contellation_today);
            } else {
                binding.tvWeek.setText(DateFormatUtils.formatWeekday(item.getEpochDateMillis(), timeZone));
            }
            // Setting 0 puts the month first; any other value puts the day first.
            if(SettingsStore.getDateFormat(binding.getRoot().getContext()) == 0){
                binding.tvDate.setText(DateFormatUtils.formatMonthDay(item.getEpochDateMillis(), timeZone));
            } else {
                binding.tvDate.setText(DateFormatUtils.formatDayMonth(item.getEpochDateMillis(), timeZone));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the weekday falls back to the formatted day name.
            binding.tvWeek.setText(DateFormatUtils.formatWeekday(item.getEpochDateMillis(), timeZone));
        }

        // Unit 0 is Celsius, the same convention BaseWeatherHolder uses.
        if (SettingsStore.getTemperatureUnit(binding.getRoot().getContext()) == 0) {
            binding.tvTempMaxMin.setText(String.format(Locale.getDefault(), "%d° / %d °", item.getTempMinC(), item.getTempMaxC()));
        } else {
            binding.tvTempMaxMin.setText(String.format(Locale.getDefault(), "%d° / %d °", item.getTempMinF(), item.getTempMaxF()));
        }

        if(WeatherIconMapper.isPrecipitation(item.getDayIcon(), true)){
            binding.tvPrecipitation.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the marker's space, so every row keeps the same
            // layout whether or not precipitation is expected.
            binding.tvPrecipitation.setVisibility(View.INVISIBLE);
        }
        binding.imgAnimatedIcon.setImageResource(WeatherIconMapper.getIconResForStyle(item.getDayIcon(), true));
        // Started here as well as on attach because a rebound row may already be on screen.
        binding.imgAnimatedIcon.startAnimation();

        binding.setTimeZone(timeZone);
        // The click handler reads the forecast set here.
        binding.setDailyForecast(item);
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
    public void onViewAttachedToWindow(@NonNull BindingHolder<DailyForecastItemBinding2> holder) {
        super.onViewAttachedToWindow(holder);
        // Restarts the animation whenever a row comes on screen; detaching stops it, so off-screen
        // rows don't keep animating.
        holder.binding.imgAnimatedIcon.startAnimation();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BindingHolder<DailyForecastItemBinding2> holder) {
        super.onViewDetachedFromWindow(holder);
        holder.binding.imgAnimatedIcon.stopAnimation();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Dropped so the adapter doesn't hold the listener once detached; later taps are ignored.
        listener = null;
    }
}
