/*
 * Lists the icon sets from the shared StyleViewModel and applies one when tapped. onViewCreated
 * builds the adapter, and onActivityCreated fetches the view model from the parent fragment's
 * scope and feeds its list in. A tap stores the choice and rebinds the rows so the check mark
 * moves. It then confirms with a toast, logs an event and, when ads are enabled, shows an
 * interstitial.
 */
package com.quaronia.accurate.weather.ui.style;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.accurate.live.weather.forecast.R;
import com.litetools.ad.manager.AdManager;
import com.quaronia.accurate.weather.databinding.StyleIconBinding;
import com.quaronia.accurate.weather.display.AnalyticsLogger;
import com.quaronia.accurate.weather.model.IconSetModel;
import com.quaronia.accurate.weather.settings.SettingsStore;
import com.quaronia.accurate.weather.ui.common.BaseFragment;
import com.quaronia.accurate.weather.ui.common.ItemClickListener;

import java.util.List;

import javax.inject.Inject;

public class IconSetStytleFragment extends BaseFragment {

    /**
     * Set by dependency injection before onActivityCreated, which needs it to build the view
     * model.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private StyleViewModel viewModel;
    private StyleIconBinding binding;
    private IconSetAdapter adapter;

    public static IconSetStytleFragment newInstance() {
        return new IconSetStytleFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_style_icon, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before onActivityCreated, because the observer registered there
        // calls setIconSets on it.
        adapter = new IconSetAdapter(new ItemClickListener<IconSetModel>() {
            @Override
            public void onItemClicked(IconSetModel item) {
                IconSetStytleFragment.this.onIconSetSelected(item);
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    private void onIconSetSelected(IconSetModel iconSetModel) {
        // A tap before onActivityCreated has set the view model does nothing at all, not even the
        // toast.
        if (viewModel != null) {
            viewModel.applyIconSet(iconSetModel.num);
            // Rebinding every row makes bindItem reread the stored set, so the check mark follows
            // the new choice.
            adapter.notifyDataSetChanged();
            Toast.makeText(getContext(), getText(R.string.successfully), Toast.LENGTH_SHORT).show();
            AnalyticsLogger.logEventValue("图标库", "应用图标库", iconSetModel.num);
            if (SettingsStore.isAdEnabled(getContext())) {
                AdManager.getInstance().showInterstitialAd();
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoping to the parent fragment gives this page the same StyleViewModel instance as its
        // sibling pages; getParentFragment must be non-null, so this fragment has to be hosted as
        // a child fragment.
        viewModel = ViewModelProviders.of(getParentFragment(), viewModelFactory).get(StyleViewModel.class);
        // The returned LiveData already holds its list, so the observer receives it as soon as
        // this fragment is started.
        viewModel.getIconSets().observe(this, this::setIconSets);
    }

    private void setIconSets(List<IconSetModel> iconSets) {
        adapter.setItems(iconSets);
    }


}
