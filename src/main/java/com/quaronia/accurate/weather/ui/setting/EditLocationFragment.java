package com.quaronia.accurate.weather.ui.setting;

import android.support.v4.app.Fragment;

/**
 * The saved-cities editor. For now it holds only the handler that fragment_edit_location's
 * binding routes its clicks to.
 */
public class EditLocationFragment extends Fragment {

    public interface LocationHandler {
        void onLocationContainerClick();

        void onAddButtonClick();
    }
}
