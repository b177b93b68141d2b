/*
 * Shows notification themes in a list and applies the one the user confirms. A tap opens
 * NotificationThemeApplyDialog, and its apply button calls back into onThemeApplied. That method
 * stores the theme through the shared StyleViewModel, rebinds the list, confirms with a toast,
 * logs an event and may show an interstitial ad. The view model is taken from the parent
 * fragment's scope in onActivityCreated, after onViewCreated has created the adapter it feeds.
 */
package com.quaronia.accurate.weather.ui.style;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.accurate.live.weather.forecast.R;
import com.litetools.ad.manager.AdManager;
import com.quaronia.accurate.weather.databinding.StyleNotificationBinding;
import com.quaronia.accurate.weather.display.AnalyticsLogger;
import com.quaronia.accurate.weather.display.AppUtils;
import com.quaronia.accurate.weather.model.NotificationThemeModel;
import com.quaronia.accurate.weather.settings.SettingsStore;
import com.quaronia.accurate.weather.ui.common.BaseFragment;
import com.quaronia.accurate.weather.ui.common.ItemClickListener;

import java.util.List;

import javax.inject.Inject;

public class NotificationStytleFragment extends BaseFragment {

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private StyleViewModel viewModel;
    private StyleNotificationBinding binding;
    private NotificationThemeAdapter adapter;

    public static NotificationStytleFragment newInstance() {
        return new NotificationStytleFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_style_notification, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new NotificationThemeAdapter(new ItemClickListener<NotificationThemeModel>() {
            @Override
            public void onItemClicked(NotificationThemeModel item) {
                NotificationStytleFragment.this.showApplyDialog(item);
            }
        });
        binding.recyclerView.setAdapter(adapter);
        // A sheet restored after the screen was recreated applies its theme through this page.
        Fragment sheet = getFragmentManager().findFragmentByTag("");
        if (sheet instanceof NotificationThemeApplyDialog) {
            ((NotificationThemeApplyDialog) sheet).listener = model -> onThemeApplied(model, model);
        }

        // Even adapter positions get double spacing on the left and single on the right, odd ones
        // the reverse, and every item gets double spacing on top and none below. With two items
        // per row this leaves two units at both outer edges and two units, one plus one, between
        // neighbours. A view with no adapter position reports -1, and -1 % 2 is -1 in Java, so it
        // takes the odd branch.
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Computed once, when the decoration is created, from the context at that moment.
            int itemSpacing = AppUtils.dpToPx(getContext(), 4.0F);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position % 2 == 0) {
                    outRect.set(2 * itemSpacing, 2 * itemSpacing, itemSpacing, 0);
                } else {
                    outRect.set(itemSpacing, 2 * itemSpacing, 2 * itemSpacing, 0);
                }
            }
        });

    }

    /**
     * The sheet is added to this fragment's own manager. Its listener lives only in memory, so
     * onViewCreated hands a recreated sheet a new one.
     */
    private void showApplyDialog(NotificationThemeModel item) {
        // The listener captures item, and onThemeApplied reads the id from item rather than from
        // the model the sheet passes back; both refer to the same theme.
        NotificationThemeApplyDialog.show(getFragmentManager(), item, new NotificationThemeApplyDialog.OnThemeApplyListener() {
            @Override
            public void onApplyTheme(NotificationThemeModel model) {
                NotificationStytleFragment.this.onThemeApplied(item, model);
            }
        });
    }

    private void onThemeApplied(NotificationThemeModel item, NotificationThemeModel model) {
        // Without a view model nothing happens, not even the toast.
        if (viewModel != null) {
            // Only item.id is stored; for a restored sheet the listener set in onViewCreated
            // passes the sheet's own model as both arguments.
            viewModel.applyNotificationTheme(item.id);
            adapter.notifyDataSetChanged();
            Toast.makeText(getContext(), getText(R.string.successfully), Toast.LENGTH_SHORT).show();
            AnalyticsLogger.logEventValue("主题", "选择主题", item.id);
            if (SettingsStore.isAdEnabled(getContext())) {
                AdManager.getInstance().showInterstitialAd();
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Same parent-scoped instance as the other style pages, so this fragment must be hosted
        // inside a parent fragment.
        viewModel = ViewModelProviders.of(getParentFragment(), viewModelFactory).get(StyleViewModel.class);
        viewModel.getNotificationThemes().observe(this, this::setThemes);
    }

    private void setThemes(List<NotificationThemeModel> themes) {
        adapter.setItems(themes);
    }

}
