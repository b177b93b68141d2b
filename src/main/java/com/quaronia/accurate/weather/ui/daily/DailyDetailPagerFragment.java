/*
 * Hosts the day pages under a toolbar and scrollable tabs. It reads the forecast, place and time
 * zone from the activity-scoped DailyDetailViewModel, builds one page per day through
 * DayPagerAdapter, and jumps to its index argument only on a first start. Each page fetches its
 * own day from the same ViewModel by position, so the adapter's list and the ViewModel's list must
 * stay the same.
 */
package com.quaronia.accurate.weather.ui.daily;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quaronia.accurate.weather.databinding.DailyPagerBinding;
import com.quaronia.accurate.weather.display.DateFormatUtils;
import com.quaronia.accurate.weather.settings.SettingsStore;
import com.quaronia.accurate.weather.ui.common.BaseFragment;
import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.List;
import java.util.TimeZone;

/**
 * Tabs over a pager of the days, one DailyDetailFragment each, opening on the day it is given.
 */
public class DailyDetailPagerFragment extends BaseFragment {

    /**
     * The day to open on, read only when there is no saved state.
     */
    private static final String ARG_INDEX = "index";

    private DailyPagerBinding binding;

    public static DailyDetailPagerFragment newInstance(int index) {
        DailyDetailPagerFragment fragment = new DailyDetailPagerFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_INDEX, index);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DailyPagerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Taken without a factory, so the activity must have created it first.
        DailyDetailViewModel viewModel = ViewModelProviders.of(getActivity()).get(DailyDetailViewModel.class);
        LocationModel location = viewModel.getLocation();
        if (location != null) {
            binding.toolbar.setTitle(location.getLocationName());
        }
        // Date format setting 0 puts the month before the day in tab titles; any other value puts
        // the day first.
        boolean monthFirst = SettingsStore.getDateFormat(getContext()) == 0;
        // A child fragment manager makes the pages belong to this fragment, so they are restored
        // with it. The adapter gets the same list the pages read from the ViewModel.
        binding.viewPager.setAdapter(new DayPagerAdapter(getChildFragmentManager(), viewModel.getForecast().dailyForecasts, viewModel.getTimeZone(), monthFirst));
        // Scrollable, so tabs keep their width however many days there are.
        binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Called after the adapter is set, so the tabs are built from its page titles.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // After recreation the pager restores the page the user was on.
        if (savedInstanceState == null) {
            // No animation, so the pager shows the chosen day at once instead of sliding there
            // from the first.
            binding.viewPager.setCurrentItem(getArguments().getInt(ARG_INDEX), false);
        }
    }

    /**
     * One page per day; a tab reads its weekday and date in the place's time zone.
     */
    private static class DayPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Used only for the count and the titles; each page receives just its position.
         */
        private final List<DailyForecastBean> days;
        private final TimeZone timeZone;
        private final boolean monthFirst;

        DayPagerAdapter(FragmentManager fm, List<DailyForecastBean> days, TimeZone timeZone, boolean monthFirst) {
            super(fm);
            this.days = days;
            this.timeZone = timeZone;
            this.monthFirst = monthFirst;
        }

        @Override
        public Fragment getItem(int position) {
            return DailyDetailFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            return days.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // E.g. a weekday followed by the month and day when monthFirst is set, or by the day
            // and month otherwise, all in the place's time zone.
            long millis = days.get(position).getEpochDateMillis();
            return DateFormatUtils.formatWeekday(millis, timeZone) + " " + (monthFirst
                    ? DateFormatUtils.formatMonthDay(millis, timeZone) : DateFormatUtils.formatDayMonth(millis, timeZone));
        }
    }
}
