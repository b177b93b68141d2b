package com.quaronia.accurate.weather.ui.setting;

import android.app.job.JobScheduler;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.service.NotificationService;
import com.quaronia.accurate.weather.settings.SettingsStore;
import com.quaronia.accurate.weather.ui.main.HomeActivity;
import com.quaronia.accurate.weather.ui.main.WeatherFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.quaronia.accurate.weather.ui.setting.StandInRepositories.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings drawer of the main screen, launched through the app against the stand-in weather
 * service.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerSettingFragmentTest {

    private StandInRepositories repositories;

    @Before
    public void setUp() throws Exception {
        repositories = new StandInRepositories();
        StandInRepositories.settings();
        SettingsStore.setAutoLocationKey(RuntimeEnvironment.getApplication(), "1001");
    }

    @After
    public void tearDown() throws Exception {
        repositories.stop();
    }

    private static <T extends Fragment> T child(HomeActivity activity, Class<T> type) {
        Fragment main = activity.getSupportFragmentManager().findFragmentByTag("MainFragment");
        for (Fragment f : main.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The current-weather card's temperature, empty while the card is not there. */
    private static String cardTemperature(HomeActivity activity) {
        RecyclerView list = (RecyclerView) child(activity, WeatherFragment.class).getView();
        // The list may have scrolled to a card that took the focus.
        list.scrollToPosition(0);
        RecyclerView.ViewHolder card = list.findViewHolderForAdapterPosition(0);
        return card == null ? "" : ((TextView) card.itemView.findViewById(R.id.tv_temp)).getText().toString();
    }

    @Test
    public void temperatureUnitChosenInTheDrawerChangesTheCurrentWeatherCard() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        await(() -> "11°".equals(cardTemperature(activity)));

        TextView unit = child(activity, DrawerSettingFragment.class).getView().findViewById(R.id.tv_unit_temp);
        assertEquals("°C", unit.getText().toString());
        ((View) unit.getParent()).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);

        await(() -> "52°".equals(cardTemperature(activity)));
        assertEquals("°F", unit.getText().toString());
        assertEquals(1, SettingsStore.getTemperatureUnit(activity));
    }

    @Test
    public void notificationAndBriefingSwitchesStopAndStartWhatTheyName() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SettingViewModel viewModel = ViewModelProviders.of(child(activity, DrawerSettingFragment.class)).get(SettingViewModel.class);
        App app = (App) RuntimeEnvironment.getApplication();
        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        shadowOf(app).clearStartedServices();

        viewModel.setNotificationOn(false);
        assertFalse(SettingsStore.isNotificationOn(app));
        Intent close = shadowOf(app).getNextStartedService();
        assertEquals(NotificationService.class.getName(), close.getComponent().getClassName());
        assertNotNull(close.getAction());
        viewModel.setNotificationOn(true);
        assertTrue(SettingsStore.isNotificationOn(app));
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(NotificationService.class.getName(), start.getComponent().getClassName());
        assertNull(start.getAction());

        viewModel.setBriefingOn(true);
        assertEquals(1, jobs.getAllPendingJobs().size());
        viewModel.setBriefingOn(false);
        assertFalse(SettingsStore.isBriefingOn(app));
        assertTrue(jobs.getAllPendingJobs().isEmpty());
    }
}
