/*
 * Shows a briefing built from a parcelable DailyWeatherService.DataHolder: start sends it in a new
 * task, and onCreate fills the place, the current icon, temperature and description, today's high
 * and low and the headline, each only when its part of the holder is present. Temperatures follow
 * the stored unit, 0 meaning Celsius. The open button launches HomeActivity with the briefing
 * action and closes this screen.
 */
package com.quaronia.accurate.weather.ui.brief;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.display.WeatherIconMapper;
import com.quaronia.accurate.weather.service.brief.DailyWeatherService;
import com.quaronia.accurate.weather.settings.SettingsStore;
import com.quaronia.accurate.weather.ui.common.BaseActivity;
import com.quaronia.accurate.weather.ui.main.HomeActivity;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.forecast.DailyForecastModel;

/**
 * Shows one weather briefing: the city, its current weather and today's range. Its button opens
 * the app with ACTION_FROM_WEATHER_BRIEFING.
 */
public class BriefWeatherActivity extends BaseActivity {
    private static final String EXTRA_DATA = "extra_brief_data";

    /**
     * Started from the briefing job or service, so it opens in a new task.
     */
    public static void start(Context context, DailyWeatherService.DataHolder holder) {
        Intent intent = new Intent(context, BriefWeatherActivity.class);
        intent.putExtra(EXTRA_DATA, holder);
        // A context that is not an activity, such as a service, needs NEW_TASK to start an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brief_weather);
        DailyWeatherService.DataHolder holder = getIntent().getParcelableExtra(EXTRA_DATA);
        // Without a holder there is nothing to show, so the screen closes before touching any
        // view.
        if (holder == null) {
            finish();
            return;
        }
        // Any stored unit other than 0 shows Fahrenheit.
        boolean celsius = SettingsStore.getTemperatureUnit(this) == 0;
        if (holder.getLocationModel() != null) {
            ((TextView) findViewById(R.id.tv_brief_location)).setText(holder.getLocationModel().getLocationName());
        }
        CurrentConditionModel condition = holder.getCurrentConditionModel();
        // The current temperature is rounded to whole degrees, so 21.6 shows as 22°, while the
        // daily high and low below are printed as the model returns them.
        if (condition != null) {
            ((ImageView) findViewById(R.id.img_brief_icon)).setImageResource(
                    WeatherIconMapper.getBriefIconRes(condition.getIconId(), condition.isDayTime()));
            ((TextView) findViewById(R.id.tv_brief_temp)).setText(Math.round(celsius ? condition.getTempC() : condition.getTempF()) + "°");
            ((TextView) findViewById(R.id.tv_brief_desc)).setText(condition.getWeatherDesc());
        }
        DailyForecastModel daily = holder.getDailyForecastModel();
        // The first daily entry is taken as today; a null or empty list leaves the range text as
        // the layout had it.
        if (daily != null && daily.dailyForecasts != null && !daily.dailyForecasts.isEmpty()) {
            DailyForecastBean today = daily.dailyForecasts.get(0);
            ((TextView) findViewById(R.id.tv_brief_max_min)).setText(celsius
                    ? "↑ " + today.getTempMaxC() + "°  ↓ " + today.getTempMinC() + "°"
                    : "↑ " + today.getTempMaxF() + "°  ↓ " + today.getTempMinF() + "°");
        }
        // The headline is checked apart from the list, so it shows even when no daily entries
        // came.
        if (daily != null && daily.headline != null) {
            ((TextView) findViewById(R.id.tv_brief_headline)).setText(daily.headline.getText());
        }
        // Finishing after starting HomeActivity keeps this briefing from staying behind it on
        // back.
        findViewById(R.id.btn_brief_open).setOnClickListener(v -> {
            startActivity(HomeActivity.createIntent(this, HomeActivity.actionFromWeatherBriefing));
            finish();
        });
    }
}
