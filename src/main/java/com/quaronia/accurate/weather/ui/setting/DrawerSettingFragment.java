/*
 * Builds the settings drawer as one RecyclerView: a row for each saved city, followed by a single
 * footer that holds all the switches and unit rows. The footer binding is inflated once in
 * onCreateView and reused as the adapter's last item. onActivityCreated gets the SettingViewModel
 * and wires every LiveData to a footer view or to the city list. Footer taps reach the callback,
 * which writes a new value to the view model or opens a dialog, store page or share sheet, and the
 * observers then redraw from the stored value. The callbacks need the view model, which exists
 * once onActivityCreated has run.
 */
package com.quaronia.accurate.weather.ui.setting;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.databinding.DataBindingBase;
import com.quaronia.accurate.weather.databinding.DrawerSettingBinding;
import com.quaronia.accurate.weather.databinding.DrawerSettingFooterBinding;
import com.quaronia.accurate.weather.databinding.MenuCityItemBinding;
import com.quaronia.accurate.weather.rx.RxBus;
import com.quaronia.accurate.weather.rx.event.RxEvent;
import com.quaronia.accurate.weather.ui.common.BaseFragment;
import com.quaronia.accurate.weather.ui.common.BindingHolder;
import com.quaronia.accurate.weather.ui.main.MainFragment;
import com.wm.weather.accuapi.location.CityModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The settings drawer of the main screen: the saved cities, notification and daily briefing
 * switches, the units and the date format, remove ads, rate, privacy policy, version, settings and
 * share.
 */
public class DrawerSettingFragment extends BaseFragment {

    /**
     * The store app's scheme, tried first by onRateClick.
     */
    private static final String MARKET_URI = "market://details?id=";
    /**
     * Web address of the store listing, used in the share text and when no app handles the store
     * scheme.
     */
    private static final String STORE_URL = "https://play.google.com/store/apps/details?id=";

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Set in onActivityCreated; the callback and onCityClicked rely on it.
     */
    private SettingViewModel viewModel;
    private DrawerSettingBinding binding;
    /**
     * Inflated once and handed out as the footer holder, so its views keep their state across
     * rebinds.
     */
    private DrawerSettingFooterBinding footer;
    private DrawerAdapter adapter;

    /**
     * The rows of drawer_setting_footer.
     */
    public interface DrawerSettingCallback {
        void onNotificationClick();

        void onShareClick();

        void onDailyBriefingClick();

        void onDateFormatClick();

        void onRemoveAdsClick();

        void onRateClick();

        void onPrivacyPolicyClick();

        void onUnitPressureClick();

        void onUnitWindClick();

        void onUnitTempClick();

        void onUnitVisibilityClick();
    }

    /**
     * A switch tap reads the switch's current state and asks for the opposite. The switch itself
     * changes only when the view model's LiveData reports back.
     */
    private final DrawerSettingCallback callback = new DrawerSettingCallback() {
        @Override
        public void onNotificationClick() {
            viewModel.setNotificationOn(!footer.switchNotification.isChecked());
        }

        @Override
        public void onShareClick() {
            Intent intent = new Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text, STORE_URL + getContext().getPackageName()));
            // The share text embeds the store address for this app's own package name.
            startActivity(Intent.createChooser(intent, getString(R.string.share)));
        }

        @Override
        public void onDailyBriefingClick() {
            viewModel.setBriefingOn(!footer.switchDailyWeather.isChecked());
        }

        @Override
        public void onDateFormatClick() {
            // The dialog opens on the stored index and writes the chosen index back; the observer
            // set in onActivityCreated then updates the label.
            SettingFragment.showChoiceDialog(getContext(), R.string.date_format, R.array.setting_date_formats,
                    viewModel.getDateFormat().getValue(), (dialog, which) -> viewModel.setDateFormat(which));
        }

        @Override
        public void onRemoveAdsClick() {
            removeAds();
        }

        @Override
        public void onRateClick() {
            String packageName = getContext().getPackageName();
            // When no app can open the store scheme, the same listing opens through the web
            // address instead.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_URI + packageName)));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_URL + packageName)));
            }
        }

        @Override
        public void onPrivacyPolicyClick() {
            // The privacy text is the dialog's view. Its OK button is wired after show, because
            // the dialog it must dismiss exists only from then.
            DataBindingBase privacy = DataBindingBase.inflate(getLayoutInflater());
            AlertDialog dialog = new AlertDialog.Builder(getContext()).setView(privacy.getRoot()).show();
            privacy.btnOk.setOnClickListener(v -> dialog.dismiss());
        }

        @Override
        public void onUnitPressureClick() {
            SettingFragment.showChoiceDialog(getContext(), R.string.unit_pressure, R.array.setting_pressure_units,
                    viewModel.getPressureUnit().getValue(), (dialog, which) -> viewModel.setPressureUnit(which));
        }

        @Override
        public void onUnitWindClick() {
            SettingFragment.showChoiceDialog(getContext(), R.string.unit_wind, R.array.setting_wind_units,
                    viewModel.getWindUnit().getValue(), (dialog, which) -> viewModel.setWindUnit(which));
        }

        @Override
        public void onUnitTempClick() {
            SettingFragment.showChoiceDialog(getContext(), R.string.unit_temperature, R.array.setting_temperature_units,
                    viewModel.getTemperatureUnit().getValue(), (dialog, which) -> viewModel.setTemperatureUnit(which));
        }

        @Override
        public void onUnitVisibilityClick() {
            SettingFragment.showChoiceDialog(getContext(), R.string.unit_visibility, R.array.setting_visibility_units,
                    viewModel.getDisplayMode().getValue(), (dialog, which) -> viewModel.setDisplayMode(which));
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DrawerSettingBinding.inflate(inflater, container, false);
        // The footer is inflated against the recycler so that its layout params fit a recycler
        // child, but it is not attached; the adapter places it.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        footer = DrawerSettingFooterBinding.inflate(inflater, binding.recyclerView, false);
        footer.setCallback(callback);
        // The rows take the clicks of their switches.
        footer.switchNotification.setClickable(false);
        footer.switchDailyWeather.setClickable(false);
        footer.iconSettings.setOnClickListener(v -> SettingActivity.start(getContext()));
        // The upgrade button and the remove-ads row post the same event.
        binding.btnUpgrade.setOnClickListener(v -> removeAds());
        adapter = new DrawerAdapter();
        binding.recyclerView.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so the drawer has its own SettingViewModel instance.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SettingViewModel.class);
        viewModel.getCities().observe(this, adapter::setCities);
        // The switches follow the stored values; taps never set them directly, because the
        // switches were made unclickable in onCreateView.
        viewModel.getNotificationOn().observe(this, footer.switchNotification::setChecked);
        viewModel.getBriefingOn().observe(this, footer.switchDailyWeather::setChecked);
        viewModel.getTemperatureUnit().observe(this, unit ->
                footer.tvUnitTemp.setText(SettingFragment.label(getContext(), R.array.setting_temperature_units, unit)));
        viewModel.getWindUnit().observe(this, unit ->
                footer.tvUnitWind.setText(SettingFragment.label(getContext(), R.array.setting_wind_units, unit)));
        viewModel.getPressureUnit().observe(this, unit ->
                footer.tvUnitPressure.setText(SettingFragment.label(getContext(), R.array.setting_pressure_units, unit)));
        viewModel.getDisplayMode().observe(this, unit ->
                footer.tvUnitVisibility.setText(SettingFragment.label(getContext(), R.array.setting_visibility_units, unit)));
        viewModel.getDateFormat().observe(this, format ->
                footer.tvDateFormat.setText(SettingFragment.label(getContext(), R.array.setting_date_formats, format)));
        // Set once here and not observed.
        footer.tvVersion.setText(viewModel.getVersionName());
    }

    /**
     * Turns the main screen to the city's page and closes the drawer, as back does.
     */
    private void onCityClicked(CityModel city) {
        // Goes through the parent's handleBackPressed, so this fragment must sit inside a
        // MainFragment or the cast fails.
        viewModel.selectCity(city.getKey());
        ((MainFragment) getParentFragment()).handleBackPressed();
    }

    /**
     * The main screen answers this event with the purchase flow of "remove ads", as it does for
     * the ad cards.
     */
    private void removeAds() {
        RxBus.getInstance().post(new RxEvent(0));
    }

    /**
     * The saved cities, one item_menu_city row each, above the footer's rows.
     */
    private class DrawerAdapter extends RecyclerView.Adapter<BindingHolder<? extends ViewDataBinding>> {

        /**
         * The view type splits the positions: indices below cities.size() are cities, and the one
         * index after them is the footer. With three cities, positions 0 to 2 are TYPE_CITY and
         * position 3 is TYPE_FOOTER.
         */
        private static final int TYPE_CITY = 0;
        private static final int TYPE_FOOTER = 1;

        private List<CityModel> cities = new ArrayList<>();

        void setCities(List<CityModel> cities) {
            // A null list counts as empty, so the drawer still shows the footer on its own.
            this.cities = cities == null ? new ArrayList<>() : cities;
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            return position < cities.size() ? TYPE_CITY : TYPE_FOOTER;
        }

        @NonNull
        @Override
        public BindingHolder<? extends ViewDataBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                // Returns a holder over the single footer binding rather than inflating a new one.
                return new BindingHolder<>(footer);
            }
            return new BindingHolder<>(MenuCityItemBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BindingHolder<? extends ViewDataBinding> holder, int position) {
            // The footer needs no binding here, because the observers drive its views.
            if (position < cities.size()) {
                CityModel city = cities.get(position);
                ((MenuCityItemBinding) holder.binding).tvText.setText(city.getLocalizedName());
                holder.itemView.setOnClickListener(v -> onCityClicked(city));
            }
        }

        @Override
        public int getItemCount() {
            // The extra item is the footer, which is present even when there are no cities.
            return cities.size() + 1;
        }
    }
}
