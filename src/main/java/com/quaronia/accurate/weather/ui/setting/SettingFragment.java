package com.quaronia.accurate.weather.ui.setting;

import android.support.v4.app.Fragment;

/**
 * The settings screen. For now it holds only the handler that fragment_setting's binding routes
 * its four row clicks to.
 */
public class SettingFragment extends Fragment {

    public interface SettingHandler {
        void onRowAClick();

        void onRowBClick();

        void onRowCClick();

        void onRowDClick();
    }
}
