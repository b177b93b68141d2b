/*
 * Exercises the saved-places view model as the screen itself obtains it. Each test seeds cities
 * through AppStartTest.saveCity and SettingsStore, opens EditLocationActivity, and takes the
 * EditLocationViewModel scoped to its first fragment. It then reads that view model's LiveData or
 * calls deleteCity on it. setUp starts WorkManager before any screen is opened, so work the screen
 * enqueues can be counted afterwards.
 */
package com.quaronia.accurate.weather.ui.setting;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Looper;

import com.quaronia.accurate.weather.AppStartTest;
import com.quaronia.accurate.weather.StandInWeather;
import com.quaronia.accurate.weather.model.CityLocation;
import com.quaronia.accurate.weather.settings.SettingsStore;
import com.quaronia.accurate.weather.work.RemoteUpdateWork;
import com.wm.weather.accuapi.location.CityModel;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import androidx.work.WorkManager;

import static com.quaronia.accurate.weather.StandInWeather.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The saved places: EditLocationViewModel as the screen gets it from the app's factory, over the
 * app's database and the stand-in weather service.
 */
@RunWith(RobolectricTestRunner.class)
public class EditLocationViewModelTest {

    @Rule
    public final StandInWeather standIn = new StandInWeather();

    private SettingsStore settings;

    @Before
    public void setUp() {
        // The lambda passed here does nothing with the commands it gets; the deletion test later
        // counts the RemoteUpdateWork entries WorkManager holds.
        StandInWeather.startWorkManager(command -> { });
        settings = SettingsStore.getInstance();
    }

    /** The saved places screen's view model. */
    private static EditLocationViewModel open() {
        EditLocationActivity activity = Robolectric.buildActivity(EditLocationActivity.class).setup().get();
        // Idling the main looper runs what creation posted, such as fragment transactions, so the
        // fragment list read next is filled.
        shadowOf(Looper.getMainLooper()).idle();
        // ViewModelProviders.of(fragment) returns the instance kept in that fragment's store, so
        // the test drives the same view model the fragment observes; get(0) throws
        // IndexOutOfBoundsException if no fragment was added.
        return ViewModelProviders.of(activity.getSupportFragmentManager().getFragments().get(0)).get(EditLocationViewModel.class);
    }

    private static int cityCount(EditLocationViewModel viewModel) {
        List<CityLocation> cities = viewModel.getCities().getValue();
        // -1 marks a LiveData with no value yet, so waiting for 0 after the last deletion can't
        // pass before any list has been published.
        return cities == null ? -1 : cities.size();
    }

    private static CityModel city(String key) {
        CityModel city = new CityModel();
        // Only the key is set, so deleting relies on the view model matching the saved city by key
        // alone.
        city.setKey(key);
        return city;
    }

    @Test
    public void listsTheLocatedAndSavedCities() throws Exception {
        // 1003 is the located city, kept apart from the saved list; the weather service answers it
        // as New York.
        SettingsStore.setAutoLocationKey(RuntimeEnvironment.getApplication(), "1003");
        AppStartTest.saveCity("1001", "London");
        EditLocationViewModel viewModel = open();
        assertEquals("New York", await(viewModel.getLocatedCity()).getLocalizedName());
        // Only London (1001) was saved, so the list settles at one entry; the located city is not
        // counted in it.
        await(() -> cityCount(viewModel) == 1);
        assertEquals("London", viewModel.getCities().getValue().get(0).name);
    }

    @Test
    public void deletingACityRemovesItAndDeletingTheShownOneShowsTheDevicePosition() throws Exception {
        AppStartTest.saveCity("1001", "London");
        AppStartTest.saveCity("1002", "Paris");
        // Paris is the shown city, so deleting London must leave the location key at 1002 while
        // deleting Paris must clear it.
        settings.setCityKey("1002");
        EditLocationViewModel viewModel = open();
        await(() -> cityCount(viewModel) == 2);

        viewModel.deleteCity(city("1001"));
        await(() -> cityCount(viewModel) == 1);
        assertEquals("1002", viewModel.getCities().getValue().get(0).key);
        assertEquals("1002", settings.getLocationKey());

        viewModel.deleteCity(city("1002"));
        await(() -> cityCount(viewModel) == 0);
        // With the shown city gone the key is null, the state the test name calls showing the
        // device position.
        assertNull(settings.getLocationKey());
        // The notification and the widgets are refreshed for the new city on show.
        assertEquals(1, WorkManager.getInstance().getWorkInfosByTag(RemoteUpdateWork.class.getName()).get().size());
    }
}
