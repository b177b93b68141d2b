/*
 * Shows a rating dialog and turns each user choice into side effects, and every choice ends in a
 * dismissal. Each choice logs an analytics event first. A low score opens a feedback email chooser
 * and sets a "feedback sent" flag. A top score opens the store page and sets a "rated" flag. The
 * fragment marks the prompt as shown as soon as it is created, and HomeActivity reads that flag
 * before offering it at startup or on back press; Back release and cancel also dismiss it, with
 * state loss allowed.
 */
package com.quaronia.accurate.weather.ui.main;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.fiverate.RateImeDialog;
import com.quaronia.accurate.weather.display.AnalyticsLogger;
import com.quaronia.accurate.weather.display.AppUtils;
import com.quaronia.accurate.weather.settings.SettingsStore;
import com.quaronia.accurate.weather.ui.common.BaseDialogFragment;

public class FiveRateTipDialogFragment extends BaseDialogFragment {


    /**
     * Errors from show, such as the IllegalStateException thrown once the activity state is saved,
     * are caught and printed, so callers need no handling of their own.
     */
    public static void showRateTip(FragmentManager fragmentManager) {
        try {
            new FiveRateTipDialogFragment().show(fragmentManager, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marked on creation rather than on any answer, so a dialog closed without a choice still
        // counts as shown.
        SettingsStore.RatePrefs.markShown(getContext());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            // Removes the title bar and makes the window background transparent so only the
            // dialog's own content is drawn; any failure is printed and the view continues.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Each callback logs under the same event category with its own action and ends with
        // dismissAllowingStateLoss; the score given to onFeedback only selects this path and is
        // not stored.
        RateImeDialog rateImeDialog = RateImeDialog.create(getContext(), new RateImeDialog.RateListener() {

            @Override
            public void onFeedback(int score) {
                AnalyticsLogger.logEvent("新版评价dialog", "1-4星", "应用内反馈");
                // A failure inside sendFeedbackEmail is swallowed there, so the feedback flag is
                // set even when no chooser appears.
                sendFeedbackEmail();
                SettingsStore.RatePrefs.markFeedbackSent(getContext());
                FiveRateTipDialogFragment.this.dismissAllowingStateLoss();
            }

            @Override
            public void onFeedbackDeclined() {
                AnalyticsLogger.logEvent("新版评价dialog", "1-4星", "不反馈");
                FiveRateTipDialogFragment.this.dismissAllowingStateLoss();
            }

            @Override
            public void onRateInStore() {
                AnalyticsLogger.logEvent("新版评价dialog", "5星", "去商店");
                AppUtils.openUrl(getContext(), "market://details?id=com.accurate.live.weather.forecast");
                // Once rated, HomeActivity.showStartupDialogs no longer shows the
                // every-tenth-launch prompt.
                SettingsStore.RatePrefs.markRated(getContext());
                FiveRateTipDialogFragment.this.dismissAllowingStateLoss();
            }

            @Override
            public void onRateInStoreDeclined() {
                AnalyticsLogger.logEvent("新版评价dialog", "5星", "不去商店");
                FiveRateTipDialogFragment.this.dismissAllowingStateLoss();
            }

            @Override
            public void onClose() {
                AnalyticsLogger.logEvent("新版评价dialog", "点击按钮", "直接关闭");
                FiveRateTipDialogFragment.this.dismissAllowingStateLoss();
            }
        });

        rateImeDialog.setOnKeyListener((di, keyCode, event) -> handleKeyEvent(di, keyCode, event));
        rateImeDialog.setOnCancelListener((di) -> handleCancel(di));
        return rateImeDialog;
    }

    private boolean handleKeyEvent(DialogInterface di, int keyCode, KeyEvent event) {
        // Only the release of Back is handled, so the press is acted on once; onCancel follows the
        // dismissal to run the cancel handling a back press would normally trigger.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            dismissAllowingStateLoss();
            onCancel(di);
            return true;
        }
        return false;
    }

    private void handleCancel(DialogInterface di) {
        dismissAllowingStateLoss();
    }

    public void sendFeedbackEmail() {
        try {

            // The message/rfc822 type makes the chooser offer apps that handle email messages; the
            // empty body leaves the text to the user.
            Intent sendIntent = new Intent(Intent.ACTION_SEND);

            sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@app.example"});
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback for Weather Forecast");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "");
            sendIntent.setType("message/rfc822");

            // getContext() is null once the fragment is detached; the exception that causes is
            // caught below.
            getContext()
                    .startActivity(Intent.createChooser(sendIntent, "Choose an Email client :"));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

}
