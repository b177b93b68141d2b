package com.quaronia.accurate.weather.ui.setting;

import android.support.v4.app.Fragment;

/**
 * The settings drawer. For now it holds only the callback that drawer_setting_footer's binding
 * routes its row clicks to.
 */
public class DrawerSettingFragment extends Fragment {

    public interface DrawerSettingCallback {
        void onNotificationClick();

        void onShareClick();

        void onThirdRowClick();

        void onFourthRowClick();

        void onFifthRowClick();

        void onSixthRowClick();

        void onSeventhRowClick();

        void onUnitPressureClick();

        void onUnitWindClick();

        void onUnitTempClick();

        void onUnitVisibilityClick();
    }
}
