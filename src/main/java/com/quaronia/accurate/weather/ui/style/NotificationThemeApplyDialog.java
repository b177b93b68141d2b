/*
 * Bottom sheet that previews one notification theme and reports it to a listener when the user
 * taps apply. The theme travels in the fragment arguments, so it survives recreation. The listener
 * is a plain field, so a recreated sheet only gets it back if its host sets it again.
 */
package com.quaronia.accurate.weather.ui.style;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.accurate.live.weather.forecast.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quaronia.accurate.weather.databinding.NotificationThemeDialogBinding;
import com.quaronia.accurate.weather.display.AnalyticsLogger;
import com.quaronia.accurate.weather.model.NotificationThemeModel;
import com.quaronia.accurate.weather.ui.common.BaseBottomSheetDialogFragmet;

public class NotificationThemeApplyDialog extends BaseBottomSheetDialogFragmet {

    private static final String MODEL_KEY = "KEY_MODEL";
    private NotificationThemeModel model;
    private NotificationThemeDialogBinding binding;
    OnThemeApplyListener listener;

    /**
     * A null model opens nothing. Any exception from showing, such as the one FragmentManager
     * throws once state is saved, is printed and swallowed, so the caller gets no sign that the
     * sheet did not appear.
     */
    public static void show(FragmentManager fragmentManager, NotificationThemeModel model, OnThemeApplyListener listener) {
        if (model == null) {
            return;
        }
        try {
            NotificationThemeApplyDialog dialog = new NotificationThemeApplyDialog();
            Bundle args = new Bundle();
            args.putParcelable(MODEL_KEY, model);
            dialog.setArguments(args);
            dialog.listener = listener;
            dialog.show(fragmentManager, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // show always sets these arguments, and the framework restores them on recreation.
        this.model = getArguments().getParcelable(MODEL_KEY);
        AnalyticsLogger.logEvent("打开主题设置dialog");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_notification_theme_apply, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no model the preview stays empty and the apply button gets no click listener, so
        // tapping it does nothing.
        if (model != null) {
            Glide.with(this).load(model.preview).apply(RequestOptions.placeholderOf(R.drawable.widget_default)).into(binding.previewImage);
            binding.applyButton.setOnClickListener(this::onApplyClicked);
        }
    }

    private void onApplyClicked(View view) {
        if (listener != null && model != null) {
            listener.onApplyTheme(model);
        }
        // The sheet closes on every tap, even when no listener is set; the state-loss variant
        // avoids the exception a plain dismiss throws once state is saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    public interface OnThemeApplyListener {
        void onApplyTheme(NotificationThemeModel model);
    }

}
