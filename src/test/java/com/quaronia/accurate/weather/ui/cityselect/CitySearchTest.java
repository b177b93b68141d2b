/*
 * Drives the city search screen through its views under Robolectric. Each test builds
 * CitySearchActivity fresh, then either types into the search field or taps the top-city list. It
 * then checks three things: the suggestion adapter, the location key in SettingsStore, and the
 * cities Room stored. A second Room connection to the same "NSWeather.db" reads what the screen
 * saved; it opens after the activity is set up and closes after every test. Assertions on
 * suggestions must come after type, which waits for the view model's search result and drains the
 * main looper.
 */
package com.quaronia.accurate.weather.ui.cityselect;

import android.app.Application;
import android.arch.lifecycle.ViewModelProviders;
import android.arch.persistence.room.Room;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.StandInWeather;
import com.quaronia.accurate.weather.db.WeatherDb;
import com.quaronia.accurate.weather.settings.SettingsStore;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import static com.quaronia.accurate.weather.StandInWeather.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Searching for and adding a city on the city search screen, as a user does it, against the
 * stand-in weather service.
 */
@RunWith(RobolectricTestRunner.class)
public class CitySearchTest {

    /**
     * The rule provides the weather service the screen queries; noMatchOrNoServiceSuggestsNothing
     * stops that service mid-test, which is why the field is public.
     */
    @Rule
    public final StandInWeather standIn = new StandInWeather();

    private final Application app = RuntimeEnvironment.getApplication();

    private CitySearchActivity activity;

    /** The app's database, read as the screen left it. */
    private WeatherDb db;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so its fragment and view
        // model exist before viewModel() looks them up.
        activity = Robolectric.buildActivity(CitySearchActivity.class).setup().get();
        // Opens the app's database file by the same name, so rows the screen writes are visible
        // here; tearDown closes this handle.
        db = Room.databaseBuilder(app, WeatherDb.class, "NSWeather.db").build();
    }

    @After
    public void tearDown() {
        db.close();
    }

    private CitySearchViewModel viewModel() {
        // Takes the first fragment of the activity as the owner, so it gets the same
        // CitySearchViewModel instance the screen uses.
        return ViewModelProviders.of(activity.getSupportFragmentManager().getFragments().get(0)).get(CitySearchViewModel.class);
    }

    /** Taps the search field and types the text; gives the suggestion list once the search answered. */
    private RecyclerView type(String text) throws InterruptedException {
        EditText field = activity.findViewById(R.id.search_bar_text);
        field.performClick();
        field.requestFocus();
        // An always-active observer keeps the result LiveData active, so values derived from the
        // typed text reach it even though the test has no lifecycle of its own.
        viewModel().getSearchResult().observeForever(cities -> { });
        // setText fires the field's text watchers, which is where the search is started.
        field.setText(text);
        // A null value means no answer yet; an empty list counts as answered, which the no-match
        // case relies on.
        await(() -> viewModel().getSearchResult().getValue() != null);
        // Runs the main-thread work the result posted, so the adapter and its view holders match
        // it before the list is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.suggestions_list);
    }

    private List<CityModel> savedCities() {
        // Subscribes on the io scheduler, off the test thread; blockingFirst takes the first list
        // emitted, the rows as they stand.
        return db.weatherDao().getCities().subscribeOn(Schedulers.io()).blockingFirst();
    }

    @Test
    public void typedCityIsSuggestedAndPickingItStoresAndShowsIt() throws Exception {
        RecyclerView suggestions = type("par");
        assertEquals(1, suggestions.getAdapter().getItemCount());
        RecyclerView.ViewHolder paris = suggestions.findViewHolderForAdapterPosition(0);
        assertEquals("Paris - Ile-de-France/France", ((TextView) paris.itemView.findViewById(R.id.body)).getText().toString());

        // Picking closes the screen and sets the key at once, while the row is written later;
        // hence the await before reading the saved cities.
        paris.itemView.performClick();
        assertTrue(activity.isFinishing());
        assertEquals("1002", SettingsStore.getInstance().getLocationKey());
        await(() -> !savedCities().isEmpty());
        assertEquals("Paris", savedCities().get(0).getLocalizedName());
    }

    @Test
    public void noMatchOrNoServiceSuggestsNothing() throws Exception {
        // "rey" matches none of the cities.
        assertEquals(0, type("rey").getAdapter().getItemCount());
        // An empty answer also raises the no_city_found toast.
        assertEquals(activity.getString(R.string.no_city_found), ShadowToast.getTextOfLatestToast());

        // With the service stopped, type must still return, so the search result gets a non-null
        // value while the list stays empty.
        standIn.service.stop();
        assertEquals(0, type("London").getAdapter().getItemCount());
    }

    @Test
    public void topCitiesShowBeforeAnySearchAndOneCanBeAdded() throws Exception {
        // The top cities as the view model holds them serve as the expected data for the tapped
        // row.
        List<LocationModel> top = await(viewModel().getTopCities());
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(3, list.getAdapter().getItemCount());

        // Row 1 is tapped; its key and name are compared with entry 1 of the same list.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(top.get(1).getKey(), SettingsStore.getInstance().getLocationKey());
        await(() -> !savedCities().isEmpty());
        assertEquals(top.get(1).getLocalizedName(), savedCities().get(0).getLocalizedName());
    }
}
