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
 * A place as the location endpoints return it (geoposition, by key, top cities), cached in the
 * "locations" table under its key (column locationKey).
 *
 * <p>JSON: {@code {"key": "308526", "localizedName": "Madrid", "administrativeArea":
 * {"localizedName": "Madrid"}, "country": {"localizedName": "Spain"}, "timeZone":
 * {"name": "Europe/Madrid"}, "geoPosition": {"latitude": 40.4165, "longitude": -3.7026}}}.
 * {@code language} is not sent: the app sets it to the language the
 * place was requested in.
 */
@Entity(tableName = "locations")
@TypeConverters(Converters.class)
public class LocationModel implements Parcelable {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "locationKey")
    private String key = "";

    private String localizedName;

    private AreaBean administrativeArea;

    private AreaBean country;

    private TimeZoneBean timeZone;

    private GeoPositionBean geoPosition;

    private String language;

    public LocationModel() {
    }

    private LocationModel(Parcel in) {
        String readKey = in.readString();
        key = readKey == null ? "" : readKey;
        localizedName = in.readString();
        administrativeArea = Converters.jsonToArea(in.readString());
        country = Converters.jsonToArea(in.readString());
        timeZone = Converters.jsonToTimeZone(in.readString());
        language = in.readString();
        geoPosition = Converters.jsonToGeoPosition(in.readString());
    }

    @NonNull
    public String getKey() {
        return key;
    }

    public void setKey(@NonNull String key) {
        this.key = key;
    }

    /**
     * The name shown for the place: its localized name.
     */
    public String getLocationName() {
        return localizedName;
    }

    public String getLocalizedName() {
        return localizedName;
    }

    public void setLocalizedName(String localizedName) {
        this.localizedName = localizedName;
    }

    /**
     * The localized name of the administrative area, or null.
     */
    public String getAdminName() {
        return administrativeArea == null ? null : administrativeArea.getLocalizedName();
    }

    /**
     * The localized name of the country, or null.
     */
    public String getCountryName() {
        return country == null ? null : country.getLocalizedName();
    }

    /** Room. */
    public AreaBean getAdministrativeArea() {
        return administrativeArea;
    }

    /** Room. */
    public void setAdministrativeArea(AreaBean administrativeArea) {
        this.administrativeArea = administrativeArea;
    }

    /** Room. */
    public AreaBean getCountry() {
        return country;
    }

    /** Room. */
    public void setCountry(AreaBean country) {
        this.country = country;
    }

    public TimeZoneBean getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(TimeZoneBean timeZone) {
        this.timeZone = timeZone;
    }

    /**
     * The coordinates of the place, or null.
     */
    public GeoPositionBean getGeoPosition() {
        return geoPosition;
    }

    public void setGeoPosition(GeoPositionBean geoPosition) {
        this.geoPosition = geoPosition;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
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
        dest.writeString(language);
        dest.writeString(Converters.geoPositionToJson(geoPosition));
    }

    public static final Parcelable.Creator<LocationModel> CREATOR = new Parcelable.Creator<LocationModel>() {
        @Override
        public LocationModel createFromParcel(Parcel source) {
            return new LocationModel(source);
        }

        @Override
        public LocationModel[] newArray(int size) {
            return new LocationModel[size];
        }
    };
}
