package com.quaronia.accurate.weather.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.quaronia.accurate.weather.settings.IconSetId;

/**
 * For selecting icon set
 */
public class IconSetModel implements Parcelable {

    public final String title;

    @IconSetId
    public final int num;

    public IconSetModel(String title, int num) {
        this.title = title;
        this.num = num;
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable instance's marshaled representation. For example, if the object will include a file descriptor in the output of writeToParcel(Parcel, int), the return value of this method must include the CONTENTS_FILE_DESCRIPTOR bit.
     *
     * @return a bitmask indicating the set of special object types marshalled by the Parcelable.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written. May be 0 or PARCELABLE_WRITE_RETURN_VALUE.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is title string, then num int; the reading constructor must follow the same
        // order.
        dest.writeString(this.title);
        dest.writeInt(this.num);
    }

    /**
     * Reads in the order writeToParcel wrote; swapping either side silently corrupts both fields.
     */
    protected IconSetModel(Parcel in) {
        this.title = in.readString();
        this.num = in.readInt();
    }

    /**
     * The Parcelable contract requires a static field with exactly this name; the framework looks
     * it up to rebuild instances.
     */
    public static final Creator<IconSetModel> CREATOR = new Creator<IconSetModel>() {
        @Override
        public IconSetModel createFromParcel(Parcel source) {
            return new IconSetModel(source);
        }

        @Override
        public IconSetModel[] newArray(int size) {
            return new IconSetModel[size];
        }
    };
}
