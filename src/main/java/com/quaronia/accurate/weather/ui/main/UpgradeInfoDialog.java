/*
 * Shows an ad-removal offer as an alert dialog. The static entry point builds the dialog, hands it
 * the caller's listener and shows it, and the positive button calls that listener back.
 */
package com.quaronia.accurate.weather.ui.main;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.display.AnalyticsLogger;
import com.quaronia.accurate.weather.settings.SettingsStore;
import com.quaronia.accurate.weather.ui.common.BaseDialogFragment;

/**
 * Offers to buy the removal of ads; the listener starts the purchase.
 */
public class UpgradeInfoDialog extends BaseDialogFragment {

    private OnUpgradeListener upgradeListener;

    public static void showUpgradeInfo(FragmentManager fm, OnUpgradeListener listener) {
        try {
            UpgradeInfoDialog dialog = new UpgradeInfoDialog();
            dialog.upgradeListener = listener;
            dialog.show(fm, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Runs each time the dialog is created, including after recreation, so the event and the
        // shown mark are recorded again then.
        AnalyticsLogger.logEvent("升级Dialog显示");
        SettingsStore.PromoPrefs.markShown(requireContext());
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.remove_ad)
                .setMessage(R.string.upgrade_info_desc)
                .setPositiveButton(R.string.upgrade, (dialog, which) -> onUpgradeClicked())
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private void onUpgradeClicked() {
        // Null after the dialog was recreated: the listener is not kept.
        if (upgradeListener != null) {
            upgradeListener.onUpgrade();
        }
    }

    public interface OnUpgradeListener {
        void onUpgrade();
    }
}
