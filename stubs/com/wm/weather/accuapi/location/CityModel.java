// Replacement of the unavailable weather API client library (com.wm.weather.accuapi), written from its callers.
package com.wm.weather.accuapi.location;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.arch.persistence.room.TypeConverters;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.wm.weather.accuapi.Converters;

/**
 * A city found by the city search, and a city the user saved (table "Citys", keyed by column
 * locationKey).
 *
 * <p>JSON: {@code {"key": "308526", "localizedName": "Madrid", "administrativeArea":
 * {"localizedName": "Madrid"}, "country": {"localizedName": "Spain"}, "timeZone":
 * {"name": "Europe/Madrid"}}}, the same shape as {@link LocationModel}.
 */
@Entity(tableName = "Citys")
@TypeConverters(Converters.class)
public class CityModel implements Parcelable {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "locationKey")
    private String key = "";

    private String localizedName;

    private AreaBean administrativeArea;

    private AreaBean country;

    private TimeZoneBean timeZone;

    public CityModel() {
    }

    private CityModel(Parcel in) {
        String readKey = in.readString();
        key = readKey == null ? "" : readKey;
        localizedName = in.readString();
        administrativeArea = Converters.jsonToArea(in.readString());
        country = Converters.jsonToArea(in.readString());
        timeZone = Converters.jsonToTimeZone(in.readString());
    }

    @NonNull
    public String getKey() {
        return key;
    }

    public void setKey(@NonNull String key) {
        this.key = key;
    }

    public String getLocalizedName() {
        return localizedName;
    }

    public void setLocalizedName(String localizedName) {
        this.localizedName = localizedName;
    }

    public AreaBean getAdministrativeArea() {
        return administrativeArea;
    }

    public void setAdministrativeArea(AreaBean administrativeArea) {
        this.administrativeArea = administrativeArea;
    }

    /**
     * The localized name of the administrative area, or null.
     */
    public String getAdministrativeName() {
        return administrativeArea == null ? null : administrativeArea.getLocalizedName();
    }

    public AreaBean getCountry() {
        return country;
    }

    public void setCountry(AreaBean country) {
        this.country = country;
    }

    /**
     * The localized name of the country, or null.
     */
    public String getCountryName() {
        return country == null ? null : country.getLocalizedName();
    }

    public TimeZoneBean getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(TimeZoneBean timeZone) {
        this.timeZone = timeZone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(localizedName);
        dest.writeString(Converters.areaToJson(administrativeArea));
        dest.writeString(Converters.areaToJson(country));
        dest.writeString(Converters.timeZoneToJson(timeZone));
    }

    public static final Parcelable.Creator<CityModel> CREATOR = new Parcelable.Creator<CityModel>() {
        @Override
        public CityModel createFromParcel(Parcel source) {
            return new CityModel(source);
        }

        @Override
        public CityModel[] newArray(int size) {
            return new CityModel[size];
        }
    };
}
