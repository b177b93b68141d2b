// Replacement of the unavailable weather API client library (com.wm.weather.accuapi), written from its callers.
package com.wm.weather.accuapi.forecast;

import com.wm.weather.accuapi.WindBean;

import java.util.Arrays;
import java.util.List;

/**
 * The forecast of one day, an element of {@link DailyForecastModel#dailyForecasts}.
 *
 * <p>JSON: {@code {"epochDate": 1700000000, "tempMinC": 8, "tempMaxC": 17, "tempMinF": 46,
 * "tempMaxF": 63, "realFeelMinC": 6, "realFeelMaxC": 16, "realFeelMinF": 43, "realFeelMaxF": 61,
 * "dayWind": wind, "nightWind": wind, "precipitationProbability": 40, "dayIcon": "06", "nightIcon": "38",
 * "dayShortPhrase": "Mostly cloudy", "nightShortPhrase": "Cloudy", "dayDesc": "Mostly cloudy with
 * a shower in the afternoon", "sun": riseSet, "moon": riseSet, "airAndPollen": [{"name": "Grass",
 * "value": 12, "category": "Low"}, ...]}}. epochDate is the start of the day in epoch seconds;
 * temperatures and the probability (percent) are whole numbers; icons are provider icon codes;
 * wind is a {@link WindBean}.
 */
public class DailyForecastBean {
    private long epochDate;

    private int tempMinC;

    private int tempMaxC;

    private int tempMinF;

    private int tempMaxF;

    private int realFeelMinC;

    private int realFeelMaxC;

    private int realFeelMinF;

    private int realFeelMaxF;

    private WindBean dayWind;

    private WindBean nightWind;

    private int precipitationProbability;

    private String dayIcon;

    private String nightIcon;

    private String dayShortPhrase;

    private String nightShortPhrase;

    private String dayDesc;

    private RiseSetBean sun;

    private RiseSetBean moon;

    private List<AirAndPollenBean> airAndPollen;

    /**
     * The date of this day in milliseconds.
     */
    public long getEpochDateMillis() {
        return epochDate * 1000L;
    }

    public int getTempMinC() {
        return tempMinC;
    }

    public int getTempMaxC() {
        return tempMaxC;
    }

    public int getTempMinF() {
        return tempMinF;
    }

    public int getTempMaxF() {
        return tempMaxF;
    }

    /**
     * The lowest and highest temperature the day feels like.
     */
    public int getRealFeelMinC() {
        return realFeelMinC;
    }

    public int getRealFeelMaxC() {
        return realFeelMaxC;
    }

    public int getRealFeelMinF() {
        return realFeelMinF;
    }

    public int getRealFeelMaxF() {
        return realFeelMaxF;
    }

    /**
     * The wind of the daytime, or null.
     */
    public WindBean getDayWind() {
        return dayWind;
    }

    /**
     * The wind of the night, or null.
     */
    public WindBean getNightWind() {
        return nightWind;
    }

    /**
     * Chance of precipitation in percent, 0 to 100.
     */
    public int getPrecipitationProbability() {
        return precipitationProbability;
    }

    public String getDayIcon() {
        return dayIcon;
    }

    public String getNightIcon() {
        return nightIcon;
    }

    public String getDayShortPhrase() {
        return dayShortPhrase;
    }

    public String getNightShortPhrase() {
        return nightShortPhrase;
    }

    /**
     * The long description of the daytime weather.
     */
    public String getDayDesc() {
        return dayDesc;
    }

    /**
     * Sunrise and sunset, or null.
     */
    public RiseSetBean getSun() {
        return sun;
    }

    /**
     * Moonrise, moonset and moon phase, or null.
     */
    public RiseSetBean getMoon() {
        return moon;
    }

    public List<AirAndPollenBean> getAirAndPollen() {
        return airAndPollen;
    }

    /**
     * Two days are equal when their date and forecast values are; real feel, wind, sun, moon and air
     * and pollen are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DailyForecastBean that = (DailyForecastBean) o;
        return epochDate == that.epochDate
                && tempMinC == that.tempMinC
                && tempMaxC == that.tempMaxC
                && tempMinF == that.tempMinF
                && tempMaxF == that.tempMaxF
                && precipitationProbability == that.precipitationProbability
                && equal(dayIcon, that.dayIcon)
                && equal(nightIcon, that.nightIcon)
                && equal(dayShortPhrase, that.dayShortPhrase)
                && equal(nightShortPhrase, that.nightShortPhrase)
                && equal(dayDesc, that.dayDesc);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{epochDate, tempMinC, tempMaxC, tempMinF, tempMaxF,
                precipitationProbability, dayIcon, nightIcon, dayShortPhrase, nightShortPhrase, dayDesc});
    }

    private static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Rise and set of the sun or the moon. JSON: {@code {"epochRise": 1700025000, "epochSet":
     * 1700061000, "moonPhase": "Waxing Gibbous"}}: times in epoch seconds, moonPhase (moon only)
     * in the requested language.
     */
    public static class RiseSetBean {
        private long epochRise;

        private long epochSet;

        private String moonPhase;

        public long getEpochRiseMillies() {
            return epochRise * 1000L;
        }

        public long getEpochSetMillies() {
            return epochSet * 1000L;
        }

        public String getMoonPhase() {
            return moonPhase;
        }
    }

    /**
     * One air quality or pollen reading of the day. JSON: {@code {"name": "Grass", "value": 12,
     * "category": "Low"}}.
     */
    public static class AirAndPollenBean {
        private String name;

        private int value;

        private String category;

        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }

        public String getCategory() {
            return category;
        }
    }
}
