/*
 * Wraps a CityModel so the floating search view can list it and keep it in a Parcel; only the city
 * is written and read back.
 */
package com.quaronia.accurate.weather.ui.cityselect;

import android.os.Parcel;
import android.os.Parcelable;

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.wm.weather.accuapi.location.CityModel;

/**
 * A found city as a row of the search view's suggestions.
 */
public class CitySuggestion implements SearchSuggestion {

    final CityModel city;

    CitySuggestion(CityModel city) {
        this.city = city;
    }

    @Override
    public String getBody() {
        // Joins name, area and country, e.g. a city "X" in area "Y" of country "Z" shows as "X -
        // Y/Z".
        return city.getLocalizedName() + " - " + city.getAdministrativeName() + "/" + city.getCountryName();
    }

    @Override
    public int describeContents() {
        // Zero, as the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(city, flags);
    }

    public static final Parcelable.Creator<CitySuggestion> CREATOR = new Parcelable.Creator<CitySuggestion>() {
        @Override
        public CitySuggestion createFromParcel(Parcel source) {
            // CityModel's class loader is passed so the nested parcelable can be resolved when it
            // is read back.
            return new CitySuggestion(source.<CityModel>readParcelable(CityModel.class.getClassLoader()));
        }

        @Override
        public CitySuggestion[] newArray(int size) {
            return new CitySuggestion[size];
        }
    };
}
