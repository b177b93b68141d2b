/*
 * Settings screen: onCreateView inflates the binding and gives it the handler for row taps, then
 * onActivityCreated fetches the SettingViewModel and ties the unit, city and version text to it. A
 * unit tap opens a single-choice list preset to the unit's current index, and the picked index
 * goes back through the view model, whose LiveData then relabels the row. onResume asks for the
 * city name again. The handler and onResume both read viewModel, so they depend on
 * onActivityCreated having run.
 */
package com.quaronia.accurate.weather.ui.setting;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.ArrayRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.databinding.SettingFragmentBinding;
import com.quaronia.accurate.weather.ui.common.BaseFragment;

import javax.inject.Inject;

/**
 * The settings screen: the units of temperature, wind and pressure, the city on show (opens the
 * saved places) and the version.
 */
public class SettingFragment extends BaseFragment {

    /**
     * Set by SettingFragmentInjector before onActivityCreated uses it to create the view model.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private SettingViewModel viewModel;
    private SettingFragmentBinding binding;

    /**
     * The rows of fragment_setting.
     */
    public interface SettingHandler {
        void onLocationClick();

        void onUnitPressureClick();

        void onUnitTempClick();

        void onUnitWindClick();
    }

    /**
     * Created with the fragment, but its methods read viewModel and getContext, so they work only
     * between onActivityCreated and detach.
     */
    private final SettingHandler handler = new SettingHandler() {
        @Override
        public void onLocationClick() {
            EditLocationActivity.start(getContext());
        }

        @Override
        public void onUnitPressureClick() {
            // The unit LiveData must already hold a value, since its Integer is unboxed to the
            // checked position; the same holds for the other two units.
            showChoiceDialog(getContext(), R.string.unit_pressure, R.array.setting_pressure_units,
                    viewModel.getPressureUnit().getValue(), (dialog, which) -> viewModel.setPressureUnit(which));
        }

        @Override
        public void onUnitTempClick() {
            showChoiceDialog(getContext(), R.string.unit_temperature, R.array.setting_temperature_units,
                    viewModel.getTemperatureUnit().getValue(), (dialog, which) -> viewModel.setTemperatureUnit(which));
        }

        @Override
        public void onUnitWindClick() {
            showChoiceDialog(getContext(), R.string.unit_wind, R.array.setting_wind_units,
                    viewModel.getWindUnit().getValue(), (dialog, which) -> viewModel.setWindUnit(which));
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = SettingFragmentBinding.inflate(inflater, container, false);
        binding.setHandler(handler);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so a recreated view gets the same instance; observing with this
        // ties each observer to the fragment's lifecycle.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SettingViewModel.class);
        viewModel.getTemperatureUnit().observe(this, unit ->
                binding.mTempUnitText.setText(label(getContext(), R.array.setting_temperature_units, unit)));
        viewModel.getWindUnit().observe(this, unit ->
                binding.mWindUnitText.setText(label(getContext(), R.array.setting_wind_units, unit)));
        viewModel.getPressureUnit().observe(this, unit ->
                binding.mPressureUnitText.setText(label(getContext(), R.array.setting_pressure_units, unit)));
        // Empty until loadLocationName, called from onResume, delivers a name.
        viewModel.getLocationName().observe(this, binding.mLocationNameText::setText);
        binding.mVersionText.setText(viewModel.getVersionName());
    }

    /**
     * The city on show may have changed on the saved places screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        // onResume comes after onActivityCreated, so viewModel is set by now.
        viewModel.loadLocationName();
    }

    /**
     * The index must lie within the array: in a three-item array, index 1 gives the second label
     * and index 3 throws ArrayIndexOutOfBoundsException.
     */
    static String label(Context context, @ArrayRes int items, int index) {
        return context.getResources().getStringArray(items)[index];
    }

    /**
     * A list of the array's items with the current one checked; picking one reports its index and
     * closes the list.
     */
    static void showChoiceDialog(Context context, @StringRes int title, @ArrayRes int items, int checked,
                                 DialogInterface.OnClickListener listener) {
        // The listener runs before dismiss, so the new value is stored before the list closes;
        // picking the item already checked still calls the listener.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(items, checked, (dialog, which) -> {
                    listener.onClick(dialog, which);
                    dialog.dismiss();
                })
                .show();
    }
}
