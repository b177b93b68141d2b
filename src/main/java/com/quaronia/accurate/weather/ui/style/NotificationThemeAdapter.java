/*
 * Shows notification theme choices in a list. Each row is inflated from item_notification_theme,
 * bound to a NotificationThemeModel, and given the theme's preview image through Glide. A row also
 * shows lyUsingTag when its id equals the notification theme id stored in SettingsStore. A tap
 * reads the model back from the row's binding and forwards it to the item listener. The base
 * adapter calls createBinding, bindItem and the two comparison hooks, which cast their plain
 * Object arguments to the theme types.
 */
package com.quaronia.accurate.weather.ui.style;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.accurate.live.weather.forecast.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quaronia.accurate.weather.databinding.NotificationThemeBinding;
import com.quaronia.accurate.weather.model.NotificationThemeModel;
import com.quaronia.accurate.weather.settings.SettingsStore;
import com.quaronia.accurate.weather.ui.common.BaseBindingAdapter;
import com.quaronia.accurate.weather.ui.common.ItemClickListener;

public class NotificationThemeAdapter extends BaseBindingAdapter {
    private final ItemClickListener<NotificationThemeModel> listener;

    public NotificationThemeAdapter(ItemClickListener<NotificationThemeModel> listener) {
        super();
        this.listener = listener;
    }

    @NonNull
    protected NotificationThemeBinding inflateBinding(ViewGroup parent) {
        NotificationThemeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_notification_theme, parent, false);
        // The model is read from the binding at tap time, not at inflation, so a recycled row
        // reports the theme it was last bound to.
        binding.getRoot().setOnClickListener(v -> onRootClicked(binding, v));
        return binding;
    }

    private void onRootClicked(NotificationThemeBinding binding, View v) {
        NotificationThemeModel model = binding.getThemeModel();
        // A tap before the first bind finds no model and is ignored, as is any tap when the
        // listener is null.
        if (listener != null && model != null) {
            listener.onItemClicked(model);
        }
    }

    @Override
    protected boolean areContentsTheSame(Object oldItem, Object newItem) {
        return sameContent((NotificationThemeModel) oldItem, (NotificationThemeModel) newItem);
    }

    @Override
    protected boolean areItemsTheSame(Object oldItem, Object newItem) {
        return sameItem((NotificationThemeModel) oldItem, (NotificationThemeModel) newItem);
    }

    @Override
    protected void bindItem(ViewDataBinding binding, Object item) {
        bindTheme((NotificationThemeBinding) binding, (NotificationThemeModel) item);
    }

    protected void bindTheme(NotificationThemeBinding binding, NotificationThemeModel model) {
        binding.setThemeModel(model);
        // The preview is requested on every bind, so a recycled row shows its new theme's image.
        Glide.with(binding.getRoot()).load(model.preview).apply(RequestOptions.placeholderOf(R.drawable.widget_default))
                .into(binding.img);

        // The stored id is read on each bind, so a row's tag only changes once that row is bound
        // again. Both branches set visibility because recycled rows keep whatever state they had
        // before.
        if (SettingsStore.getNotificationThemeId(binding.getRoot().getContext()) == model.id) {
            binding.lyUsingTag.setVisibility(View.VISIBLE);
        } else {
            binding.lyUsingTag.setVisibility(View.GONE);
        }
    }

    /**
     * Returns false for every pair, and sameItem does the same, so the base adapter never sees two
     * themes as equal.
     */
    protected boolean sameContent(NotificationThemeModel oldItem, NotificationThemeModel newItem) {
        return false;
    }

    protected boolean sameItem(NotificationThemeModel oldItem, NotificationThemeModel newItem) {
        return false;
    }

    @NonNull
    @Override
    protected ViewDataBinding createBinding(ViewGroup parent) {
        return this.inflateBinding(parent);
    }
}
