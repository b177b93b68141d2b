package com.quaronia.accurate.weather.ui.setting;

import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.model.CityLocation;
import com.quaronia.accurate.weather.prefs.WeatherPrefs;
import com.quaronia.accurate.weather.settings.SettingsStore;
import com.quaronia.accurate.weather.work.RemoteUpdateWork;
import com.quaronia.accurate.weather.work.WorkScheduler;
import com.wm.weather.accuapi.location.CityModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import androidx.work.WorkManager;

import io.reactivex.schedulers.Schedulers;

import static com.quaronia.accurate.weather.ui.setting.StandInRepositories.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The saved places, through EditLocationViewModel with the real repositories against the stand-in
 * weather service.
 */
@RunWith(RobolectricTestRunner.class)
public class EditLocationViewModelTest {

    private StandInRepositories repositories;

    private SettingsStore settings;

    private EditLocationViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        repositories = new StandInRepositories();
        settings = StandInRepositories.settings();
        viewModel = EditLocationViewModelFactory.newInstance((App) RuntimeEnvironment.getApplication(), settings,
                WeatherPrefs.getInstance(), repositories.weatherRepository, repositories.locationRepository,
                WorkScheduler.getInstance());
    }

    @After
    public void tearDown() throws Exception {
        repositories.stop();
    }

    /** A city as the service's search finds it, saved. */
    private CityModel save(String name) {
        CityModel city = repositories.locationRepository.searchCities(name).subscribeOn(Schedulers.io()).blockingFirst().get(0);
        repositories.locationRepository.saveCityInBackground(city);
        return city;
    }

    private int cityCount() {
        List<CityLocation> cities = viewModel.getCities().getValue();
        return cities == null ? -1 : cities.size();
    }

    @Test
    public void listsTheLocatedAndSavedCities() throws Exception {
        SettingsStore.setAutoLocationKey(RuntimeEnvironment.getApplication(), "1003");
        save("London");
        assertEquals("New York", await(viewModel.getLocatedCity()).getLocalizedName());
        await(() -> cityCount() == 1);
        assertEquals("London", viewModel.getCities().getValue().get(0).name);
    }

    @Test
    public void deletingACityRemovesItAndDeletingTheShownOneShowsTheDevicePosition() throws Exception {
        CityModel london = save("London");
        CityModel paris = save("Paris");
        settings.setCityKey(paris.getKey());
        await(() -> cityCount() == 2);

        viewModel.deleteCity(london);
        await(() -> cityCount() == 1);
        assertEquals(paris.getKey(), viewModel.getCities().getValue().get(0).key);
        assertEquals(paris.getKey(), settings.getLocationKey());

        viewModel.deleteCity(paris);
        await(() -> cityCount() == 0);
        assertNull(settings.getLocationKey());
        // The notification and the widgets are refreshed for the new city on show.
        assertEquals(1, WorkManager.getInstance().getWorkInfosByTag(RemoteUpdateWork.class.getName()).get().size());
    }
}
