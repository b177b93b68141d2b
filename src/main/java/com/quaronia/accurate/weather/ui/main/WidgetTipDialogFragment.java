/*
 * Shows a dialog that plays a tip video with an OK button, and marks in the app preferences that
 * it was opened, which isShown reads back. onCreateView stores the binding in a BindingHolder,
 * which onViewCreated, onStart and onStop then use.
 */
package com.quaronia.accurate.weather.ui.main;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.databinding.WidgetTipsDialogBinding;
import com.quaronia.accurate.weather.display.BindingHolder;
import com.quaronia.accurate.weather.ui.common.BaseDialogFragment;

import java.io.IOException;

public class WidgetTipDialogFragment extends BaseDialogFragment {
    private static final String SHOW_KEY="WIDGET_TIP_DIALOG_SHOW";
    private BindingHolder<WidgetTipsDialogBinding> bindingHolder;

    /**
     * Uses an empty tag. Any exception thrown by show is printed and swallowed, so the caller
     * never sees it.
     */
    public static void showTip(FragmentManager manager) {
        try {
            new WidgetTipDialogFragment().show(manager, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is set on creation, before the user closes the dialog. apply() updates the
        // in-memory prefs at once, so isShown returns true right away.
        App.getPrefs().edit().putBoolean(SHOW_KEY,true).apply();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        WidgetTipsDialogBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_widget_tips, container, false);
        bindingHolder = new BindingHolder<>(this, binding);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A transparent window background lets only the layout's own drawing show around the
        // content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bindingHolder.get().okButton.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
        dismissAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Runs on every onStart, so the video is reloaded and started each time the dialog
            // becomes visible again. If setRawData throws, start is skipped and the error is only
            // printed.
            bindingHolder.get().videoView.setRawData(R.raw.widgettips);
            bindingHolder.get().videoView.start();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        bindingHolder.get().videoView.stop();
    }

    public static boolean isShown() {
        return App.getPrefs().getBoolean(SHOW_KEY,false);
    }
}
