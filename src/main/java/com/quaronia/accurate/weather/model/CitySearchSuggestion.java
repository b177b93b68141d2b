/*
 * Adapts a CityModel to the floating search view's suggestion interface. It turns the model into a
 * one-line label and writes the model to a Parcel, so the chosen city can be rebuilt on the other
 * side through CREATOR.
 */
package com.quaronia.accurate.weather.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.wm.weather.accuapi.location.CityModel;

public class CitySearchSuggestion implements SearchSuggestion {

    private CityModel cityModel;

    public CitySearchSuggestion(CityModel cityModel) {
        this.cityModel = cityModel;
    }

    @Override
    public String getBody() {
        // A suggestion without a model shows an empty label instead of throwing.
        if (cityModel == null) {
            return "";
        }
        StringBuilder titleBuffer = new StringBuilder(cityModel.getLocalizedName());
        // The admin part is appended only when the area object exists, and the country only when
        // present; with both, the label reads like name - admin/country.
        if (null != cityModel.getAdministrativeArea()) {
            titleBuffer.append(" - ").append(cityModel.getAdministrativeName());
        }
        if (null != cityModel.getCountry()) {
            titleBuffer.append("/").append(cityModel.getCountry().getLocalizedName());
        }

        return titleBuffer.toString();
    }

    public CityModel getCityModel() {
        return cityModel;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The city is written as one nested Parcelable, so the Parcel constructor must read it
        // back with CityModel's class loader.
        dest.writeParcelable(this.cityModel, flags);
    }

    /**
     * Rebuilds the suggestion from the single Parcelable written by writeToParcel; reading any
     * other layout would fail.
     */
    protected CitySearchSuggestion(Parcel in) {
        this.cityModel = in.readParcelable(CityModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<CitySearchSuggestion> CREATOR = new Parcelable.Creator<CitySearchSuggestion>() {
        @Override
        public CitySearchSuggestion createFromParcel(Parcel source) {
            return new CitySearchSuggestion(source);
        }

        @Override
        public CitySearchSuggestion[] newArray(int size) {
            return new CitySearchSuggestion[size];
        }
    };
}
