// Replacement of the unavailable weather API client library (com.wm.weather.accuapi), written from its callers.
package com.wm.weather.accuapi.current;

import android.arch.persistence.room.Embedded;
import android.arch.persistence.room.Entity;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.wm.weather.accuapi.WindBean;

import java.util.Locale;

/**
 * The current weather at a location, cached in "CCTable" per location key, language and detail
 * flag.
 *
 * <p>JSON (an array with one such object): {@code {"weatherDesc": "Partly sunny", "iconId": "03",
 * "dayTime": true, "tempC": 21.4, "tempF": 70.5, "realFeelTempC": 22.0, "realFeelTempF": 71.6,
 * "dewPointC": 9.1, "dewPointF": 48.4, "relativeHumidity": 45, "uvIndex": 4,
 * "visibilityKm": 16.1, "pressureMbar": 1016.0, "wind": {"speedKmh": 19.0, "direction": "SW"}}}. iconId is the provider icon code ("1" to "44",
 * with or without a leading zero). locationKey, language and details are set by the app.
 */
@Entity(tableName = "CCTable", primaryKeys = {"locationKey", "language", "details"})
public class CurrentConditionModel implements Parcelable {
    @NonNull
    private String locationKey = "";

    @NonNull
    private String language = "";

    private boolean details;

    private String weatherDesc;

    private String iconId;

    private boolean dayTime;

    private float tempC;

    private float tempF;

    private float realFeelTempC;

    private float realFeelTempF;

    private float dewPointC;

    private float dewPointF;

    private int relativeHumidity;

    private int uvIndex;

    private float visibilityKm;

    private float pressureMbar;

    @Embedded(prefix = "wind")
    private WindBean wind;

    public CurrentConditionModel() {
    }

    private CurrentConditionModel(Parcel in) {
        String readKey = in.readString();
        locationKey = readKey == null ? "" : readKey;
        String readLanguage = in.readString();
        language = readLanguage == null ? "" : readLanguage;
        details = in.readByte() != 0;
        weatherDesc = in.readString();
        iconId = in.readString();
        dayTime = in.readByte() != 0;
        tempC = in.readFloat();
        tempF = in.readFloat();
        realFeelTempC = in.readFloat();
        realFeelTempF = in.readFloat();
        dewPointC = in.readFloat();
        dewPointF = in.readFloat();
        relativeHumidity = in.readInt();
        uvIndex = in.readInt();
        visibilityKm = in.readFloat();
        pressureMbar = in.readFloat();
        if (in.readByte() != 0) {
            wind = new WindBean();
            wind.setSpeedKmh(in.readFloat());
            wind.setDirection(in.readString());
        }
    }

    @NonNull
    public String getLocationKey() {
        return locationKey;
    }

    public void setLocationKey(@NonNull String locationKey) {
        this.locationKey = locationKey;
    }

    @NonNull
    public String getLanguage() {
        return language;
    }

    public void setLanguage(@NonNull String language) {
        this.language = language;
    }

    public boolean isDetails() {
        return details;
    }

    public void setDetails(boolean details) {
        this.details = details;
    }

    public String getWeatherDesc() {
        return weatherDesc;
    }

    public void setWeatherDesc(String weatherDesc) {
        this.weatherDesc = weatherDesc;
    }

    public String getIconId() {
        return iconId;
    }

    public void setIconId(String iconId) {
        this.iconId = iconId;
    }

    public boolean isDayTime() {
        return dayTime;
    }

    public void setDayTime(boolean dayTime) {
        this.dayTime = dayTime;
    }

    public float getTempC() {
        return tempC;
    }

    public void setTempC(float tempC) {
        this.tempC = tempC;
    }

    public float getTempF() {
        return tempF;
    }

    public void setTempF(float tempF) {
        this.tempF = tempF;
    }

    public float getRealFeelTempC() {
        return realFeelTempC;
    }

    public void setRealFeelTempC(float realFeelTempC) {
        this.realFeelTempC = realFeelTempC;
    }

    public float getRealFeelTempF() {
        return realFeelTempF;
    }

    public void setRealFeelTempF(float realFeelTempF) {
        this.realFeelTempF = realFeelTempF;
    }

    public float getDewPointC() {
        return dewPointC;
    }

    public void setDewPointC(float dewPointC) {
        this.dewPointC = dewPointC;
    }

    public float getDewPointF() {
        return dewPointF;
    }

    public void setDewPointF(float dewPointF) {
        this.dewPointF = dewPointF;
    }

    /**
     * Relative humidity in percent, 0 to 100.
     */
    public int getRelativeHumidity() {
        return relativeHumidity;
    }

    public void setRelativeHumidity(int relativeHumidity) {
        this.relativeHumidity = relativeHumidity;
    }

    public int getUvIndex() {
        return uvIndex;
    }

    public void setUvIndex(int uvIndex) {
        this.uvIndex = uvIndex;
    }

    /**
     * The category of the UV index: Low (0-2), Moderate (3-5), High (6-7), Very High (8-10) or
     * Extreme (11 and above).
     */
    public String getUvIndexStr() {
        if (uvIndex <= 2) {
            return "Low";
        } else if (uvIndex <= 5) {
            return "Moderate";
        } else if (uvIndex <= 7) {
            return "High";
        } else if (uvIndex <= 10) {
            return "Very High";
        }
        return "Extreme";
    }

    /** Room. Visibility in kilometres. */
    public float getVisibilityKm() {
        return visibilityKm;
    }

    /** Room. */
    public void setVisibilityKm(float visibilityKm) {
        this.visibilityKm = visibilityKm;
    }

    /**
     * Visibility in miles, converted from kilometres.
     */
    public float getVisibilityMile() {
        return visibilityKm * 0.621371f;
    }

    /**
     * Visibility in kilometres as shown, e.g. "16.1 km".
     */
    public String getVisibilityString() {
        return String.format(Locale.getDefault(), "%.1f km", visibilityKm);
    }

    /**
     * Sea-level pressure in millibars (hPa); the other units are converted from it.
     */
    public float getPressureMbar() {
        return pressureMbar;
    }

    public void setPressureMbar(float pressureMbar) {
        this.pressureMbar = pressureMbar;
    }

    public float getPressureBar() {
        return pressureMbar / 1000f;
    }

    public float getPressurePsi() {
        return pressureMbar * 0.0145038f;
    }

    public float getPressureInHg() {
        return pressureMbar * 0.02953f;
    }

    public float getPressureMmHg() {
        return pressureMbar * 0.750062f;
    }

    /**
     * The wind, or null.
     */
    public WindBean getWind() {
        return wind;
    }

    /** Room. */
    public void setWind(WindBean wind) {
        this.wind = wind;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(locationKey);
        dest.writeString(language);
        dest.writeByte(details ? (byte) 1 : (byte) 0);
        dest.writeString(weatherDesc);
        dest.writeString(iconId);
        dest.writeByte(dayTime ? (byte) 1 : (byte) 0);
        dest.writeFloat(tempC);
        dest.writeFloat(tempF);
        dest.writeFloat(realFeelTempC);
        dest.writeFloat(realFeelTempF);
        dest.writeFloat(dewPointC);
        dest.writeFloat(dewPointF);
        dest.writeInt(relativeHumidity);
        dest.writeInt(uvIndex);
        dest.writeFloat(visibilityKm);
        dest.writeFloat(pressureMbar);
        dest.writeByte(wind != null ? (byte) 1 : (byte) 0);
        if (wind != null) {
            dest.writeFloat(wind.getSpeedKmh());
            dest.writeString(wind.getDirection());
        }
    }

    public static final Parcelable.Creator<CurrentConditionModel> CREATOR = new Parcelable.Creator<CurrentConditionModel>() {
        @Override
        public CurrentConditionModel createFromParcel(Parcel source) {
            return new CurrentConditionModel(source);
        }

        @Override
        public CurrentConditionModel[] newArray(int size) {
            return new CurrentConditionModel[size];
        }
    };
}
