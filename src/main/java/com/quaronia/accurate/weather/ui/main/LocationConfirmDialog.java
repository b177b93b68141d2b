/*
 * Bottom sheet asking the user to confirm a detected location. showLocationConfirm sets the
 * location and an optional rejection listener before showing. onViewCreated fills the description
 * and wires the confirm, reject and dismiss actions, and the location is saved and restored across
 * recreation. The listener is not saved, so after recreation rejecting only dismisses.
 */
package com.quaronia.accurate.weather.ui.main;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.databinding.LocationConfirmBinding;
import com.quaronia.accurate.weather.display.AnalyticsLogger;
import com.quaronia.accurate.weather.display.BindingHolder;
import com.quaronia.accurate.weather.ui.common.BaseBottomSheetDialogFragmet;
import com.wm.weather.accuapi.location.LocationModel;

public class LocationConfirmDialog extends BaseBottomSheetDialogFragmet {

    private LocationModel location;
    private OnNoClickListener noClickListener;
    private BindingHolder<LocationConfirmBinding> bindingHolder;

    public static void showLocationConfirm(FragmentManager fm, LocationModel location,
                                               OnNoClickListener listener) {
        // A null location shows nothing; show failures are caught and printed.
        if(location == null) {
            return;
        }
        try {
            LocationConfirmDialog dialog = new LocationConfirmDialog();
            // Fields are set directly instead of through arguments, so only location comes back
            // after recreation, via onSaveInstanceState.
            dialog.noClickListener = listener;
            dialog.location =  location;
            dialog.show(fm, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        LocationConfirmBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_location_confirm,
                container, false);
        // BindingHolder ties the binding to this fragment; onViewCreated reads it back through
        // get().
        bindingHolder = new BindingHolder<>(this, binding);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Covers a dialog restored without a saved location by dismissing it at once.
        if(location == null){
            dismissAllowingStateLoss();
            return;
        }

        AnalyticsLogger.logEvent("定位确认Dialog显示");

        // The location name is formatted into a string resource and parsed as HTML, so markup in
        // the resource is rendered.
        bindingHolder.get().tvDesc.setText(Html.fromHtml(getString(R.string.location_confirm_desc, location.getLocationName())));

        bindingHolder.get().setListener(new ConfirmListener() {
            @Override
            public void onConfirmed() {
                AnalyticsLogger.logEvent("定位相关", "定位确认Dialog", "定位准确");
                dismissAllowingStateLoss();

                try {
                    // Runs after dismissal, when getContext() may already be null; the exception
                    // that causes is caught.
                    Toast.makeText(getContext(), getText(R.string.enjoy_it), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRejected() {
                AnalyticsLogger.logEvent("定位相关", "定位确认Dialog", "定位不准确");
                dismissAllowingStateLoss();

                // The listener is null after recreation or after onDestroy.
                if(noClickListener != null) {
                    noClickListener.onNoBtnClicked();
                }
            }

            @Override
            public void onDismissed() {
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written as a Parcelable under "location", the key onCreate reads back.
        outState.putParcelable("location", location);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(savedInstanceState != null) {
            LocationModel locationModel = savedInstanceState.getParcelable("location");
            // A missing saved value keeps whatever showLocationConfirm set.
            if(locationModel != null) {
                location = locationModel;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the caller's listener so the fragment does not keep it after destruction.
        noClickListener = null;
    }

    public interface OnNoClickListener {
        void onNoBtnClicked();
    }

    public interface ConfirmListener{

        void onConfirmed();

        void onRejected();

        void onDismissed();
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        // Makes the sheet's window fullscreen, hiding the status bar while it shows.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
