/*
 * Through @ContributesAndroidInjector, gives two fragments their own Dagger Android injectors:
 * DailyDetailFragment and DailyDetailPagerFragment.
 */
package com.quaronia.accurate.weather.di;

import com.quaronia.accurate.weather.ui.daily.DailyDetailFragment;
import com.quaronia.accurate.weather.ui.daily.DailyDetailPagerFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class DailyDetailInjector {

    @ContributesAndroidInjector()
    abstract DailyDetailFragment contributeDailyDetailFragment();

    /**
     * Each contribute method yields a separate injector entry, so the pager fragment is injected
     * on its own.
     */
    @ContributesAndroidInjector()
    abstract DailyDetailPagerFragment contributeDailyDetailPagerFragment();
}
