/*
 * Drives a RecyclerView of weather, ad and info cards for one WeatherViewModel. getItemViewType
 * maps each of the 13 positions to a card type, and onCreateHolder turns that type into a holder.
 * Most types go through the reflective createHolder, which passes the whole ViewModel and the
 * adapter's DataBindingComponent. The radar, ad, outdoor, REC_ITEM and AQI cards are constructed
 * directly, each with at most one data source read from the ViewModel when the holder is created.
 * onBindViewHolder casts each holder to BaseViewHolder and forwards it with its position to
 * bindHolder.
 */
package com.quaronia.accurate.weather.ui.main;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.ui.common.BaseRecyclerAdapter;
import com.quaronia.accurate.weather.ui.common.BaseViewHolder;
import com.quaronia.accurate.weather.ui.main.cards.AdMainWallHolder;
import com.quaronia.accurate.weather.ui.main.cards.AdWall2Holder;
import com.quaronia.accurate.weather.ui.main.cards.AirAndPollenHolder;
import com.quaronia.accurate.weather.ui.main.cards.AqiHolder;
import com.quaronia.accurate.weather.ui.main.cards.BaseWeatherHolder;
import com.quaronia.accurate.weather.ui.main.cards.CurrentDetailsCard;
import com.quaronia.accurate.weather.ui.main.cards.CurrentWeatherHolder;
import com.quaronia.accurate.weather.ui.main.cards.DailyForecastCard;
import com.quaronia.accurate.weather.ui.main.cards.GameCardHolder;
import com.quaronia.accurate.weather.ui.main.cards.HourlyForecastCard;
import com.quaronia.accurate.weather.ui.main.cards.IndicesCardHolder;
import com.quaronia.accurate.weather.ui.main.cards.RadarCardHolder;
import com.quaronia.accurate.weather.ui.main.cards.SunMoonCard;
import com.quaronia.accurate.weather.ui.main.cards.WindHolder;

/**
 * A fixed list of 13 cards. The display order differs from the numeric view types; for example,
 * the main-wall ad (type 7) sits at position 2.
 */
public class WeatherAdapter extends BaseRecyclerAdapter {
    /**
     * Public types 9 to 12 continue the private ones 0–8. All thirteen values must stay distinct
     * because onCreateHolder switches on them.
     */
    public static final int VIEW_TYPE_OUTDOOR = 9;
    public static final int VIEW_TYPE_REC_ITEM = 10;
    public static final int VIEW_TYPE_AQI = 11;
    public static final int VIEW_TYPE_AIR_AND_POLLEN = 12;

    private static final int VIEW_TYPE_CURRENT = 0;
    private static final int VIEW_TYPE_HOURLY = 1;
    private static final int VIEW_TYPE_DAILY = 2;
    private static final int VIEW_TYPE_DETAIL = 3;
    private static final int VIEW_TYPE_SUN_MOON = 4;
    private static final int VIEW_TYPE_WIND = 5;
    private static final int VIEW_TYPE_RADAR_MAP = 6;
    private static final int VIEW_TYPE_AD_MAIN_WALL = 7;
    private static final int VIEW_TYPE_AD_WALL2 = 8;

    /**
     * Must equal the number of positions handled in getItemViewType (0–12). A larger value would
     * send extra positions to super.getItemViewType.
     */
    private static final int ITEM_COUNT = 13;
    /**
     * Shared by every holder. createHolder passes it whole, while the other cases call one getter
     * on it each time a holder of their type is created.
     */
    private final WeatherViewModel viewModel;

    /**
     * Used only by createHolder's inflation; the directly built holders inflate without it.
     */
    private final DataBindingComponent dataBindingComponent;

    WeatherAdapter(WeatherViewModel viewModel,
                   DataBindingComponent dataBindingComponent) {
        this.viewModel = viewModel;
        this.dataBindingComponent = dataBindingComponent;
    }

    @Override
    @NonNull
    protected BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_CURRENT: return createHolder(CurrentWeatherHolder.class, parent, R.layout.holder_weather_current);
            case VIEW_TYPE_HOURLY: return createHolder(HourlyForecastCard.class, parent, R.layout.holder_weather_hourly);
            case VIEW_TYPE_DAILY: return createHolder(DailyForecastCard.class, parent, R.layout.holder_weather_daily);
            case VIEW_TYPE_DETAIL: return createHolder(CurrentDetailsCard.class, parent, R.layout.holder_weather_detail);
            case VIEW_TYPE_SUN_MOON: return createHolder(SunMoonCard.class, parent, R.layout.holder_weather_sun_moon);
            case VIEW_TYPE_WIND: return createHolder(WindHolder.class, parent, R.layout.holder_weather_wind);
            case VIEW_TYPE_RADAR_MAP:
                // This case and the other direct cases use the four-argument inflate, so their
                // bindings get the default binding component, not dataBindingComponent.
                return new RadarCardHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.holder_radar_map, parent, false), viewModel.getRadarData());
            case VIEW_TYPE_AD_MAIN_WALL:
                // Both ad cards receive the same getAdData() source and differ only in layout and
                // holder class.
                return new AdMainWallHolder(viewModel.getAdData(),
                        DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                R.layout.holder_ad_main_wall, parent, false));
            case VIEW_TYPE_AD_WALL2:
                return new AdWall2Holder(viewModel.getAdData(),
                        DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                R.layout.holder_ad_wall2, parent, false));
            // Example: position 8 maps to type 9, so holder_outdoor is inflated and wrapped in an
            // IndicesCardHolder together with viewModel.getIndicesData().
            case VIEW_TYPE_OUTDOOR: return new IndicesCardHolder(viewModel.getIndicesData(), DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.holder_outdoor, parent, false));

            // Only this card takes nothing from the ViewModel; its holder gets the binding alone.
            case VIEW_TYPE_REC_ITEM: return new GameCardHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.holder_rec_item, parent, false));

            case VIEW_TYPE_AQI: return new AqiHolder(viewModel.getAqiData(), DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.holder_aqi, parent, false));

            case VIEW_TYPE_AIR_AND_POLLEN: return createHolder(AirAndPollenHolder.class, parent, R.layout.holder_air_and_pollen);

        }
        return null;
    }

    // Holders are built through their (WeatherViewModel, base binding class) constructor.
    @NonNull
    private <T extends BaseWeatherHolder> T createHolder(Class<T> clazz, ViewGroup parent, @LayoutRes int layoutResId) {
        // The five-argument inflate lets the adapter's dataBindingComponent serve any binding
        // adapters used in these layouts.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                layoutResId, parent, false, dataBindingComponent);
        try {
            // getConstructor matches only a public constructor whose parameter types are exactly
            // WeatherViewModel and the direct superclass of the binding's runtime class. A
            // constructor declared with a broader or narrower binding type is not found.
            return clazz.getConstructor(WeatherViewModel.class,
                    binding.getClass().getSuperclass()).newInstance(viewModel, binding);
        } catch (Exception ex) {
            throw new NullPointerException("can't instance this holder:" + clazz.getSimpleName());
        }
    }

    // Maps each adapter position to the card type shown there.
    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case 0: return VIEW_TYPE_CURRENT;
            case 1: return VIEW_TYPE_HOURLY;
            case 2: return VIEW_TYPE_AD_MAIN_WALL;
            case 3: return VIEW_TYPE_DAILY;
            case 4: return VIEW_TYPE_DETAIL;
            case 5: return VIEW_TYPE_WIND;
            case 6: return VIEW_TYPE_AD_WALL2;
            case 7: return VIEW_TYPE_RADAR_MAP;
            case 8: return VIEW_TYPE_OUTDOOR;
            case 9: return VIEW_TYPE_SUN_MOON;
            case 10: return VIEW_TYPE_REC_ITEM;
            case 11: return VIEW_TYPE_AQI;
            case 12: return VIEW_TYPE_AIR_AND_POLLEN;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateHolder, the only source of holders here, returns
        // BaseViewHolder subclasses.
        bindHolder(((BaseViewHolder) holder), position);
    }

    public void bindHolder(BaseViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // The count is fixed whatever the ViewModel holds, so all thirteen cards are always laid
        // out.
        return ITEM_COUNT;
    }
}
