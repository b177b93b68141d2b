package com.quaronia.accurate.weather.ui.cityselect;

import com.quaronia.accurate.weather.settings.SettingsStore;
import com.quaronia.accurate.weather.ui.setting.StandInRepositories;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.Schedulers;

import static com.quaronia.accurate.weather.ui.setting.StandInRepositories.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Searching for and adding a city, through CitySearchViewModel with the real repositories against
 * the stand-in weather service.
 */
@RunWith(RobolectricTestRunner.class)
public class CitySearchViewModelTest {

    private StandInRepositories repositories;

    private SettingsStore settings;

    @Before
    public void setUp() throws Exception {
        repositories = new StandInRepositories();
        settings = StandInRepositories.settings();
    }

    @After
    public void tearDown() throws Exception {
        repositories.stop();
    }

    private CitySearchViewModel newViewModel() {
        return CitySearchViewModelFactory.newInstance(settings, repositories.weatherRepository,
                repositories.locationRepository);
    }

    /** The saved cities once the background save has stored one. */
    private List<CityModel> savedCities() {
        return repositories.locationRepository.getSavedCities().subscribeOn(Schedulers.io())
                .filter(cities -> !cities.isEmpty()).timeout(5, TimeUnit.SECONDS).blockingFirst();
    }

    @Test
    public void textSearchListsMatchesAndAddingOneStoresItAndShowsIt() throws Exception {
        CitySearchViewModel viewModel = newViewModel();
        viewModel.search("par");
        List<CityModel> found = await(viewModel.getSearchResult());
        assertEquals(1, found.size());
        assertEquals("Paris", found.get(0).getLocalizedName());

        viewModel.addCity(found.get(0));
        assertEquals("1002", settings.getLocationKey());
        assertEquals("1002", savedCities().get(0).getKey());
    }

    @Test
    public void topCitiesComeBeforeAnySearchAndOneCanBeAdded() throws Exception {
        CitySearchViewModel viewModel = newViewModel();
        List<LocationModel> top = await(viewModel.getTopCities());
        assertEquals(3, top.size());

        viewModel.addCity(top.get(1));
        assertEquals(top.get(1).getKey(), settings.getLocationKey());
        CityModel saved = savedCities().get(0);
        assertEquals(top.get(1).getKey(), saved.getKey());
        assertEquals(top.get(1).getLocalizedName(), saved.getLocalizedName());
    }

    @Test
    public void noMatchOrNoServiceGivesAnEmptyList() throws Exception {
        CitySearchViewModel viewModel = newViewModel();
        viewModel.search("Atlantis");
        assertTrue(await(viewModel.getSearchResult()).isEmpty());

        repositories.service.stop();
        viewModel = newViewModel();
        viewModel.search("London");
        assertTrue(await(viewModel.getSearchResult()).isEmpty());
    }
}
