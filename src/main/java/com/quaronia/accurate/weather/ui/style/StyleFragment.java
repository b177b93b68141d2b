/*
 * Builds the tab strip in onViewCreated: the pager gets an adapter on the child fragment manager,
 * the tabs take their titles from that adapter, and the start intent picks the first page.
 * getItem, getPageTitle, getCount and PAGE_NOTIFICATION_THEME all assume the same page order, so a
 * change to one must be made to all.
 */
package com.quaronia.accurate.weather.ui.style;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.ui.common.BaseFragment;

/**
 * Body of the style screen: tabs over the icon set, widget and notification theme pages. The pages
 * are its child fragments, so they share the StyleViewModel scoped to this fragment. When the
 * activity was started with ThemeStyleActivity.NOTIFICATION_THEME_ACTION, it opens on the
 * notification theme page.
 */
public class StyleFragment extends BaseFragment {

    /**
     * Index of the notification theme page in the adapter's order; the adapter's default branch
     * gives that page for 2 and any higher position.
     */
    private static final int PAGE_NOTIFICATION_THEME = 2;

    public static StyleFragment newInstance() {
        return new StyleFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_style, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewPager viewPager = view.findViewById(R.id.view_pager);
        TabLayout tabLayout = view.findViewById(R.id.tab_layout);
        // The child fragment manager keeps the pages with this fragment rather than with the
        // activity.
        viewPager.setAdapter(new StylePagerAdapter(getChildFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        Intent intent = getActivity().getIntent();
        if (intent != null && ThemeStyleActivity.NOTIFICATION_THEME_ACTION.equals(intent.getAction())) {
            // false jumps straight to the page without the scroll animation.
            viewPager.setCurrentItem(PAGE_NOTIFICATION_THEME, false);
        }
    }

    /**
     * The three pages in tab order: icon set, widget, notification theme.
     */
    private class StylePagerAdapter extends FragmentPagerAdapter {

        StylePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return IconSetStytleFragment.newInstance();
                case 1:
                    return WidgetStyleFragment.newInstance();
                default:
                    return NotificationStytleFragment.newInstance();
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.tab_icon_set);
                case 1:
                    return getString(R.string.tab_widget);
                default:
                    return getString(R.string.tab_notification_theme);
            }
        }

        @Override
        public int getCount() {
            // Must stay in step with the switches above and with PAGE_NOTIFICATION_THEME.
            return 3;
        }
    }
}
