/*
 * Keeps a pager of city pages in step with the activity-wide HomeViewModel. The cities LiveData
 * rebuilds the list of page keys, the current-city LiveData turns the pager, and a swipe sends the
 * new page's key back to the view model. The drawer holds a settings fragment, and
 * handleBackPressed lets the host close the drawer before it handles back itself.
 */
package com.quaronia.accurate.weather.ui.main;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.databinding.HomeFragmentBinding;
import com.quaronia.accurate.weather.settings.SettingsStore;
import com.quaronia.accurate.weather.ui.common.BaseFragment;
import com.quaronia.accurate.weather.ui.setting.DrawerSettingFragment;
import com.wm.weather.accuapi.location.CityModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The main screen: one page of weather per city (the located city first, then the saved ones)
 * and the settings drawer. Swiping to a page makes its city the chosen one.
 */
public class MainFragment extends BaseFragment {

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private HomeFragmentBinding binding;

    private HomeViewModel viewModel;

    private CityPagerAdapter pagerAdapter;

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        pagerAdapter = new CityPagerAdapter(getChildFragmentManager());
        binding.mViewPager.setAdapter(pagerAdapter);
        binding.mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Fires for swipes and for setCurrentItem calls alike; showCity only turns the
                // pager when the page differs, so the loop ends after one round.
                viewModel.setCityKey(pagerAdapter.keys.get(position));
            }
        });
        // After a restore the child fragment manager brings the drawer fragment back itself;
        // replacing it again would build a second one.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(binding.mContainer.getId(), new DrawerSettingFragment()).commit();
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The activity's view model: HomeActivity shares it.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(HomeViewModel.class);
        viewModel.getCitiesLiveData().observe(getViewLifecycleOwner(), this::onCitiesChanged);
        viewModel.getCurrentCityLiveData().observe(getViewLifecycleOwner(), this::showCity);
    }

    private void onCitiesChanged(List<CityModel> cities) {
        // Example: located key L and cities A, L, B give the keys L, A, B; the contains check
        // drops the second L, so each key gets one page.
        List<String> keys = new ArrayList<>();
        // Null when no located city is stored; the pages then start with the first saved city.
        String locatedKey = SettingsStore.getAutoLocationKey(requireContext());
        if (locatedKey != null) {
            keys.add(locatedKey);
        }
        if (cities != null) {
            for (CityModel city : cities) {
                if (!keys.contains(city.getKey())) {
                    keys.add(city.getKey());
                }
            }
        }
        pagerAdapter.setKeys(keys);
        // Page positions may have moved, so the current city is looked up again in the new list.
        showCity(viewModel.getCurrentCityLiveData().getValue());
    }

    /**
     * Turns to the chosen city's page; with none chosen the first page, the located city, shows.
     */
    private void showCity(String cityKey) {
        // indexOf gives -1 for a null key or one without a page, and the pager then stays where it
        // is.
        int position = pagerAdapter.keys.indexOf(cityKey);
        if (position >= 0 && position != binding.mViewPager.getCurrentItem()) {
            // false turns the page at once, without a scroll animation.
            binding.mViewPager.setCurrentItem(position, false);
        }
    }

    /**
     * Back closes the open drawer first.
     */
    public boolean handleBackPressed() {
        // binding is null before the view is created, when there is no drawer to close.
        if (binding != null && binding.mDrawer.isDrawerOpen(GravityCompat.START)) {
            binding.mDrawer.closeDrawer(GravityCompat.START);
            return true;
        }
        return false;
    }

    private static class CityPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Starts empty, so getCount is 0 until the first cities arrive; the outer fragment reads
         * it to map positions to keys.
         */
        private List<String> keys = new ArrayList<>();

        CityPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        void setKeys(List<String> keys) {
            this.keys = keys;
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            return WeatherFragment.newInstance(keys.get(position));
        }

        @Override
        public int getCount() {
            return keys.size();
        }

        /**
         * Pages are made anew when the cities change.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return PagerAdapter.POSITION_NONE;
        }
    }
}
