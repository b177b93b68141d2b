/*
 * Opens SettingActivity with Paris (1002) as the shown city and drives its rows by clicking them.
 * The wind row opens a list dialog whose choice is written to SettingsStore and shown in the row,
 * and the location row starts EditLocationActivity.
 */
package com.quaronia.accurate.weather.ui.setting;

import android.view.View;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.StandInWeather;
import com.quaronia.accurate.weather.settings.SettingsStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.quaronia.accurate.weather.StandInWeather.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings screen, launched through the app against the stand-in weather service.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    @Rule
    public final StandInWeather standIn = new StandInWeather();

    @Test
    public void rowsShowAndChangeTheSettings() throws Exception {
        SettingsStore.getInstance().setCityKey("1002");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView location = activity.findViewById(R.id.tv_location_name);
        // The name is waited for rather than read at once, as it fills in only after setup.
        await(() -> "Paris".equals(location.getText().toString()));

        // Clicks below go to each text view's parent, the row, not to the text itself.
        TextView wind = activity.findViewById(R.id.tv_wind_unit);
        assertEquals("km/h", wind.getText().toString());
        ((View) wind.getParent()).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Item 1 of the dialog list is mph; the row text changes without idling the looper, and
        // the stored value is 1, the same as the item position.
        assertEquals("mph", wind.getText().toString());
        assertEquals(1, SettingsStore.getWindUnit(activity));

        ((View) location.getParent()).performClick();
        // Robolectric records started activities instead of launching them; the next recorded
        // intent must name EditLocationActivity.
        assertEquals(EditLocationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
