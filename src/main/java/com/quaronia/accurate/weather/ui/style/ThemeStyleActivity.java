/*
 * Hosts the style screen: it sets its layout, places a StyleFragment in the container on first
 * creation and logs that the screen was opened. It also supplies the Dagger fragment injector,
 * through which its fragments, such as the style pages, receive their @Inject fields.
 */
package com.quaronia.accurate.weather.ui.style;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.display.AnalyticsLogger;
import com.quaronia.accurate.weather.ui.common.BaseActivity;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public class ThemeStyleActivity extends BaseActivity implements HasSupportFragmentInjector {

    public static final String NOTIFICATION_THEME_ACTION = "ACTION_SHOW_NOTIFICATION_THEME";
    public static final String WIDGET_LIST_ACTION = "ACTION_SHOW_WIDGET_LIST";
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    public static void start(Context context) {
        try {
            // Any exception from starting the activity is printed and swallowed, so the caller
            // cannot tell whether it opened.
            context.startActivity(new Intent(context, ThemeStyleActivity.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Intent createIntent(Context context, String action) {
        Intent intent = new Intent(context, ThemeStyleActivity.class);
        // The action is set on the intent, but onCreate here does not branch on it.
        intent.setAction(action);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_style);

        // Only a first creation adds the StyleFragment; after recreation the restored one stays.
        if (savedInstanceState == null) {
            // replace rather than add empties the container first, and the state-loss commit
            // avoids throwing if state is already saved.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, StyleFragment.newInstance())
                    .commitAllowingStateLoss();
        }
        AnalyticsLogger.logEvent("打开主题界面");
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        // Returns the injected dispatcher, which picks the matching injector for each fragment
        // class.
        return fragmentInjector;
    }


}
