// Replacement of the unavailable weather API client library (com.wm.weather.accuapi), written from its callers.
package com.wm.weather.accuapi.forecast;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.TypeConverters;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.wm.weather.accuapi.Converters;

import java.util.List;

/**
 * A daily forecast of several days, cached whole in "DailyTable" per location key, detail flag,
 * number of days and language.
 *
 * <p>JSON: {@code {"headline": {"text": "Rain on Tuesday"}, "dailyForecasts": [day, ...]}}, one
 * {@link DailyForecastBean} per day, today first. locationKey, details, num and language are set
 * by the app.
 */
@Entity(tableName = "DailyTable", primaryKeys = {"locationKey", "details", "num", "language"})
@TypeConverters(Converters.class)
public class DailyForecastModel implements Parcelable {
    public Headline headline;

    public List<DailyForecastBean> dailyForecasts;

    @NonNull
    private String locationKey = "";

    private boolean details;

    private int num;

    @NonNull
    private String language = "";

    public DailyForecastModel() {
    }

    private DailyForecastModel(Parcel in) {
        headline = Converters.jsonToHeadline(in.readString());
        dailyForecasts = Converters.jsonToDailyList(in.readString());
        String readKey = in.readString();
        locationKey = readKey == null ? "" : readKey;
        details = in.readByte() != 0;
        num = in.readInt();
        String readLanguage = in.readString();
        language = readLanguage == null ? "" : readLanguage;
    }

    @NonNull
    public String getLocationKey() {
        return locationKey;
    }

    public void setLocationKey(@NonNull String locationKey) {
        this.locationKey = locationKey;
    }

    public boolean isDetails() {
        return details;
    }

    public void setDetails(boolean details) {
        this.details = details;
    }

    /**
     * The number of days requested.
     */
    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    @NonNull
    public String getLanguage() {
        return language;
    }

    public void setLanguage(@NonNull String language) {
        this.language = language;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Converters.headlineToJson(headline));
        dest.writeString(Converters.dailyListToJson(dailyForecasts));
        dest.writeString(locationKey);
        dest.writeByte(details ? (byte) 1 : (byte) 0);
        dest.writeInt(num);
        dest.writeString(language);
    }

    public static final Parcelable.Creator<DailyForecastModel> CREATOR = new Parcelable.Creator<DailyForecastModel>() {
        @Override
        public DailyForecastModel createFromParcel(Parcel source) {
            return new DailyForecastModel(source);
        }

        @Override
        public DailyForecastModel[] newArray(int size) {
            return new DailyForecastModel[size];
        }
    };

    /**
     * A one-line summary of the coming days. JSON: {@code {"text": "..."}}.
     */
    public static class Headline {
        private String text;

        public String getText() {
            return text;
        }
    }
}
