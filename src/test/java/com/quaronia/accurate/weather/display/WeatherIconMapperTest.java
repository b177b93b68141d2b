/*
 * Checks that WeatherIconMapper turns icon codes, given as strings together with a day flag, into
 * a display code or a mipmap resource.
 */
package com.quaronia.accurate.weather.display;

import static org.junit.Assert.assertEquals;

import com.accurate.live.weather.forecast.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeatherIconMapperTest {

    @Test
    public void providerCodesMapByDayAndNight() {
        // Codes are matched as strings with the day flag: "7" at night and "07" by day give
        // different results.
        assertEquals(7, WeatherIconMapper.getWeatherCode("7", false));
        assertEquals(6, WeatherIconMapper.getWeatherCode("07", true));
        assertEquals(1, WeatherIconMapper.getWeatherCode("33", true));
        // An unknown code and a null code both give -1 rather than throwing.
        assertEquals(-1, WeatherIconMapper.getWeatherCode("99", true));
        assertEquals(-1, WeatherIconMapper.getWeatherCode(null, true));
        assertEquals(R.mipmap.weather_icon_clear_n, WeatherIconMapper.getWeatherIconMipmap("30", false));
        assertEquals(R.mipmap.weather_icon_rain, WeatherIconMapper.getWeatherIconMipmap("12", false));
    }
}
