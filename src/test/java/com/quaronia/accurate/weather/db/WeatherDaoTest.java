/*
 * Exercises the Room DAO directly: each test writes model objects parsed from JSON with Gson, sets
 * the fields that key their rows, then reads them back through the DAO's reactive queries. Every
 * query is drained with a blocking call on the test thread, so nothing here depends on schedulers.
 * Each test gets its own in-memory database, which is closed after it.
 */
package com.quaronia.accurate.weather.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.arch.persistence.room.Room;

import com.google.gson.Gson;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WeatherDaoTest {

    private final Gson gson = new Gson();
    /**
     * allowMainThreadQueries is needed because every query below is read with blockingFirst or
     * blockingGet on the test thread, and Room would refuse that otherwise. As an instance field
     * the database is built again for each test, since JUnit makes a new instance per test method.
     */
    private final WeatherDb db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), WeatherDb.class)
            .allowMainThreadQueries().build();
    private final WeatherDao dao = db.weatherDao();

    @After
    public void close() {
        // Closing releases the in-memory database, so nothing written by one test is seen by the
        // next.
        db.close();
    }

    @Test
    public void storesAndReadsBackEachTable() {
        dao.insertCities(gson.fromJson("{key:'328328',localizedName:'London',timeZone:{name:'Europe/London'}}", CityModel.class));
        // getCity and getCities reach the same row, and the nested timeZone object survives the
        // round trip, which the second read checks.
        assertEquals("London", dao.getCity("328328").blockingFirst().getLocalizedName());
        assertEquals("Europe/London", dao.getCities().blockingFirst().get(0).getTimeZone().getName());

        LocationModel location = gson.fromJson("{key:'623',localizedName:'Paris',country:{localizedName:'France'}}", LocationModel.class);
        // Language is set after parsing rather than taken from the JSON; the read-back shows it is
        // stored with the row, and getCountryName returns the nested country's localizedName.
        location.setLanguage("fr");
        dao.insertLocations(location);
        LocationModel storedLocation = dao.getLocation("623").blockingFirst();
        assertEquals("France", storedLocation.getCountryName());
        assertEquals("fr", storedLocation.getLanguage());

        CurrentConditionModel current = gson.fromJson("{tempC:12.5,iconId:'7',dayTime:true}", CurrentConditionModel.class);
        // Location key, language and details flag are set by hand; the second query below differs
        // only in details, and finding nothing there shows that flag takes part in matching a row.
        current.setLocationKey("623");
        current.setLanguage("en");
        current.setDetails(true);
        dao.insertCurrentConditions(current);
        // A zero delta is enough because 12.5 is exact as a float.
        assertEquals(12.5f, dao.getCurrentCondition("623", "en", true).blockingFirst().getTempC(), 0f);
        assertTrue(dao.getCurrentCondition("623", "en", false).isEmpty().blockingGet());

        List<HourlyForecastModel> hours = Arrays.asList(gson.fromJson(
                "[{epochDateTime:300,tempC:3},{epochDateTime:100,tempC:1},{epochDateTime:200,tempC:2}]",
                HourlyForecastModel[].class));
        // Positions are given out of insertion order: the hour at 300 gets 2, the one at 100 gets
        // 0 and the one at 200 gets 1. Reading 100 first and 300 last therefore shows rows do not
        // come back in insertion order.
        int[] positions = {2, 0, 1};
        for (int i = 0; i < hours.size(); i++) {
            hours.get(i).setLocationKey("623");
            hours.get(i).setGroupNum(24);
            hours.get(i).setLanguage("en");
            hours.get(i).setHourlyPosition(positions[i]);
        }
        dao.insertHourlyForecasts(hours);
        List<HourlyForecastModel> stored = dao.getHourlyForecasts("623", 24, "en").blockingFirst();
        assertEquals(3, stored.size());
        // Times go in as seconds and come back as milliseconds: 100 × 1000 gives 100000.
        assertEquals(100000L, stored.get(0).getEpochDateMillies());
        assertEquals(300000L, stored.get(2).getEpochDateMillies());

        // One DailyForecastModel holds a headline and a list of days; the second day has only a
        // date, so a sparse day must be storable too.
        DailyForecastModel daily = gson.fromJson("{headline:{text:'Rain later'},"
                + "dailyForecasts:[{epochDate:86400,tempMaxC:20,sun:{epochRise:90000,epochSet:120000}},{epochDate:172800}]}",
                DailyForecastModel.class);
        daily.setLocationKey("623");
        daily.setNum(10);
        daily.setLanguage("en");
        dao.insertDailyForecasts(daily);
        DailyForecastModel storedDaily = dao.getDailyForecast("623", false, 10, "en").blockingFirst();
        assertEquals("Rain later", storedDaily.headline.getText());
        assertEquals(2, storedDaily.dailyForecasts.size());
        assertEquals(20, storedDaily.dailyForecasts.get(0).getTempMaxC());
        // The sunrise at 90000 s comes back as 90000 × 1000 = 90000000 ms, the same
        // seconds-to-milliseconds step as the hourly times.
        assertEquals(90000000L, storedDaily.dailyForecasts.get(0).getSun().getEpochRiseMillies());
    }

    @Test
    public void unknownKeyGivesNothing() {
        // For every table a key with no rows gives a stream that completes without an item, not a
        // null or an error.
        assertTrue(dao.getCity("none").isEmpty().blockingGet());
        assertTrue(dao.getLocation("none").isEmpty().blockingGet());
        assertTrue(dao.getCurrentCondition("none", "en", false).isEmpty().blockingGet());
        assertTrue(dao.getHourlyForecasts("none", 24, "en").isEmpty().blockingGet());
        assertTrue(dao.getDailyForecast("none", false, 10, "en").isEmpty().blockingGet());
    }
}
