/*
 * Drives WeatherRepository and LocationRepository through the API stack built from AppModule and a
 * fresh in-memory Room database per test, with the StandInWeather rule answering the HTTP calls.
 * Each repository call returns an Observable that is read to its last item on the io scheduler.
 * The cache tests first fetch from the service, then stop it and read again, so a matching answer
 * can only have come from Room. Expected values are read from the same per-city JSON files the
 * service serves.
 */
package com.quaronia.accurate.weather.repository;

import android.arch.persistence.room.Room;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quaronia.accurate.weather.StandInWeather;
import com.quaronia.accurate.weather.db.WeatherDb;
import com.quaronia.accurate.weather.di.AccClientFactory;
import com.quaronia.accurate.weather.di.AccuWeatherApiFactory;
import com.quaronia.accurate.weather.di.AppModule;
import com.quaronia.accurate.weather.di.BaseClientFactory;
import com.quaronia.accurate.weather.di.RemoteConfigFactory;
import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.model.ResourceStatus;
import com.quaronia.accurate.weather.network.AppInterceptor;
import com.quaronia.accurate.weather.network.SettingsRepositoryModule;
import com.wm.weather.accuapi.AccuWeatherApi;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The data layer end to end: WeatherRepository and LocationRepository over Retrofit, OkHttp with
 * AppInterceptor and Room, against the stand-in weather service serving stubs/weather-data.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherRepositoryTest {
    /**
     * Per-city JSON files named by location key, e.g. 1001.json for LONDON, read directly to build
     * expected values.
     */
    private static final File DATA = new File("stubs/weather-data");

    private static final String LONDON = "1001";

    private static final String PARIS = "1002";

    private static final String NEW_YORK = "1003";

    @Rule
    public final StandInWeather standIn = new StandInWeather();

    private WeatherDb db;

    private WeatherRepository weatherRepository;

    private LocationRepository locationRepository;

    @Before
    public void setUp() {
        AccuWeatherApi api = buildApi();
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), WeatherDb.class).build();
        // Both repositories share one DAO and one API, so rows stored by either are visible to the
        // other and to db.weatherDao() in the tests.
        weatherRepository = WeatherRepositoryFactory.newInstance(db.weatherDao(), api);
        locationRepository = LocationRepositoryFactory.newInstance(db.weatherDao(), api);
    }

    @After
    public void tearDown() {
        db.close();
    }

    /**
     * Taken from AppModule as the app's component takes it (remote config with its defaults, the
     * API client with AppInterceptor, Retrofit), pointed at the stand-in through weather.api.url.
     */
    private static AccuWeatherApi buildApi() {
        AppModule module = new AppModule();
        RemoteConfigManager configManager = RemoteConfigManagerFactory.newInstance(RemoteConfigFactory.proxyRemoteConfig(module));
        AppInterceptor interceptor = SettingsRepositoryModule.provideAppInterceptor(() -> configManager).get();
        OkHttpClient client = AccClientFactory.proxyAccClient(module, BaseClientFactory.proxyBaseClient(module), interceptor);
        return AccuWeatherApiFactory.proxyAccuWeatherApi(module, client);
    }

    /** The last item, subscribed off the main thread (Room refuses the main thread). */
    private static <T> T last(Observable<T> source) {
        // blockingLast waits for the stream to complete, so any earlier items are skipped, and it
        // rethrows if the stream ends in an error.
        return source.subscribeOn(Schedulers.io()).blockingLast();
    }

    /** A city's weather file of the sample data. */
    private static JsonObject cityData(String key) throws Exception {
        // try-with-resources closes the file even if parsing fails; reading as UTF-8 keeps
        // non-ASCII names comparable.
        try (Reader reader = new InputStreamReader(new FileInputStream(new File(DATA, key + ".json")), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, JsonObject.class);
        }
    }

    private static List<String> keys(List<CityModel> cities) {
        // Keeps the cities' order; callers that do not rely on order put the result in a set.
        List<String> keys = new ArrayList<>();
        for (CityModel city : cities) {
            keys.add(city.getKey());
        }
        return keys;
    }

    @Test
    public void currentConditionsComeFromServiceAndStayCached() throws Exception {
        Resource<CurrentConditionModel> fetched = last(weatherRepository.getCurrentConditions(LONDON, true, true, false));
        assertEquals(ResourceStatus.SUCCESS, fetched.status);
        JsonObject expected = cityData(LONDON).getAsJsonObject("current");
        assertEquals(expected.get("weatherDesc").getAsString(), fetched.data.getWeatherDesc());
        assertEquals(expected.get("tempC").getAsFloat(), fetched.data.getTempC(), 0.001f);
        // Fahrenheit is checked against the stored Celsius, e.g. 12.5 °C gives 12.5 × 9 / 5 + 32 =
        // 54.5 °F; the 0.06 margin admits a value rounded to one decimal.
        assertEquals(fetched.data.getTempC() * 9 / 5 + 32, fetched.data.getTempF(), 0.06f);
        // With a row cached, this check fetches again and starts the key's throttle window.
        last(weatherRepository.getCurrentConditions(LONDON, true, true, false));

        // With the service stopped, any answer below has to come from the rows the earlier calls
        // stored.
        standIn.service.stop();
        CurrentConditionModel cached = last(weatherRepository.getCurrentConditions(LONDON, true, true, true)).data;
        assertEquals(fetched.data.getWeatherDesc(), cached.getWeatherDesc());
        assertEquals(fetched.data.getTempC(), cached.getTempC(), 0f);
        assertEquals(fetched.data.getRelativeHumidity(), cached.getRelativeHumidity());

        // Within the throttle window the cached path answers from the database alone.
        Resource<CurrentConditionModel> throttled = last(weatherRepository.getCurrentConditions(LONDON, true, true, false));
        assertEquals(ResourceStatus.SUCCESS, throttled.status);
        assertEquals(fetched.data.getTempC(), throttled.data.getTempC(), 0f);
    }

    @Test
    public void hourlyForecastComesFromServiceAndStaysCached() throws Exception {
        Resource<List<HourlyForecastModel>> fetched = last(weatherRepository.getHourlyForecast(24, LONDON, true, true, false));
        assertEquals(ResourceStatus.SUCCESS, fetched.status);
        JsonArray expected = cityData(LONDON).getAsJsonArray("hourly");
        assertEquals(24, fetched.data.size());
        // Each hour's temperature matches the data at the same index, and times step by 3600 s
        // from the first, e.g. item 5 is 18000 s after item 0.
        for (int i = 0; i < 24; i++) {
            HourlyForecastModel hour = fetched.data.get(i);
            assertEquals(expected.get(i).getAsJsonObject().get("tempC").getAsFloat(), hour.getTempC(), 0.001f);
            assertEquals(fetched.data.get(0).getEpochDateTime() + i * 3600L, hour.getEpochDateTime());
        }

        standIn.service.stop();
        List<HourlyForecastModel> cached = last(weatherRepository.getHourlyForecast(24, LONDON, true, true, true)).data;
        // The lists are compared with equals, so every field the model compares must survive the
        // round trip through the database.
        assertEquals(fetched.data, cached);
    }

    @Test
    public void dailyForecastComesFromServiceAndStaysCached() throws Exception {
        Resource<DailyForecastModel> fetched = last(weatherRepository.getDailyForecast(10, PARIS, true, true, false));
        assertEquals(ResourceStatus.SUCCESS, fetched.status);
        JsonArray expected = cityData(PARIS).getAsJsonArray("daily");
        assertEquals(10, fetched.data.dailyForecasts.size());
        // Day 3 is checked against the data's fourth day, which would catch the days being shifted
        // or reordered.
        assertEquals(expected.get(3).getAsJsonObject().get("tempMaxC").getAsInt(), fetched.data.dailyForecasts.get(3).getTempMaxC());
        assertNotNull(fetched.data.dailyForecasts.get(0).getSun());
        assertFalse(fetched.data.headline.getText().isEmpty());

        standIn.service.stop();
        DailyForecastModel cached = last(weatherRepository.getDailyForecast(10, PARIS, true, true, true)).data;
        // Both the days and the headline come back from the cache after the service has stopped.
        assertEquals(fetched.data.dailyForecasts, cached.dailyForecasts);
        assertEquals(fetched.data.headline.getText(), cached.headline.getText());
    }

    @Test
    public void textSearchFindsMatchingCities() {
        List<CityModel> london = last(locationRepository.searchCities("LON"));
        // "LON" finds London alone, so matching is not case-sensitive for this query.
        assertEquals(Arrays.asList(LONDON), keys(london));
        assertEquals("United Kingdom", london.get(0).getCountryName());
        // "o" finds London and New York but not Paris; compared as sets because the order of
        // results is not asserted.
        assertEquals(new HashSet<>(Arrays.asList(LONDON, NEW_YORK)), new HashSet<>(keys(last(locationRepository.searchCities("o")))));
        // A query with no match gives an empty list, not an error.
        assertTrue(last(locationRepository.searchCities("Atlantis")).isEmpty());
    }

    @Test
    public void geopositionGivesNearestCity() {
        LocationModel paris = last(weatherRepository.getLocationByCoordinates(48.80f, 2.25f, false, false));
        assertEquals(PARIS, paris.getKey());
        assertEquals("Europe/Paris", paris.getTimeZone().getName());
        // Looking up by coordinates also stores the location, so the DAO finds it by key
        // afterwards.
        assertEquals(PARIS, last(db.weatherDao().getLocation(PARIS)).getKey());
        // Calais is nearer to London than to Paris.
        assertEquals(LONDON, last(weatherRepository.getLocationByCoordinates(50.95f, 1.85f, false, false)).getKey());
        assertEquals(NEW_YORK, last(weatherRepository.getLocationByCoordinates(40.65f, -73.95f, false, false)).getKey());
    }

    @Test
    public void unknownKeyEndsInErrorResource() {
        String unknown = "9999";
        // last would rethrow a stream error, so these passing shows each failure arrives as an
        // ERROR Resource item and the stream still completes.
        assertEquals(ResourceStatus.ERROR, last(weatherRepository.getCurrentConditions(unknown, true, false, false)).status);
        assertEquals(ResourceStatus.ERROR, last(weatherRepository.getHourlyForecast(24, unknown, true, false, false)).status);
        assertEquals(ResourceStatus.ERROR, last(weatherRepository.getDailyForecast(10, unknown, true, false, false)).status);
        assertEquals(ResourceStatus.ERROR, last(weatherRepository.getAlerts(unknown)).status);
        assertEquals(ResourceStatus.ERROR, last(weatherRepository.getAirQuality(unknown)).status);
    }
}
