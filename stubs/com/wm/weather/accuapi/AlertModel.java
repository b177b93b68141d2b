// Replacement of the unavailable weather API client library (com.wm.weather.accuapi), written from its callers.
package com.wm.weather.accuapi;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One weather alert for a location.
 *
 * <p>JSON: {@code {"alertID": 1234, "description": "Thunderstorm warning", "summary": "Thunderstorm
 * warning until 9 PM", "text": "Storms with hail are expected..."}}; the texts are in the requested
 * language.
 */
public class AlertModel implements Parcelable {
    private int alertID;

    private String description;

    private String summary;

    private String text;

    public AlertModel() {
    }

    private AlertModel(Parcel in) {
        alertID = in.readInt();
        description = in.readString();
        summary = in.readString();
        text = in.readString();
    }

    /**
     * Identifies the alert, so the same alert is notified only once.
     */
    public int getAlertID() {
        return alertID;
    }

    /**
     * The text to show, never null.
     */
    public String descriptionString() {
        return description == null ? "" : description;
    }

    /**
     * One line: what is in effect and until when, or null.
     */
    public String getSummary() {
        return summary;
    }

    /**
     * The full text of the alert, or null.
     */
    public String getText() {
        return text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(alertID);
        dest.writeString(description);
        dest.writeString(summary);
        dest.writeString(text);
    }

    public static final Parcelable.Creator<AlertModel> CREATOR = new Parcelable.Creator<AlertModel>() {
        @Override
        public AlertModel createFromParcel(Parcel source) {
            return new AlertModel(source);
        }

        @Override
        public AlertModel[] newArray(int size) {
            return new AlertModel[size];
        }
    };
}
