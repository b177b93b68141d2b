/*
 * Describes one lock-screen wallpaper by its index plus thumbnail and full-image strings. It can
 * be flattened into a Parcel and rebuilt through CREATOR, and it compares by value so equal
 * entries match in lists and hash-based collections.
 */
package com.quaronia.accurate.weather.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.util.ObjectsCompat;

public class LockerWallpaperModel implements Parcelable {

    public final int index;

    public final String thumbnail;

    public final String image;

    public LockerWallpaperModel(int index, String thumbnail, String image) {
        this.index = index;
        this.thumbnail = thumbnail;
        this.image = image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order index, thumbnail, image must match the Parcel constructor exactly; swapping the
     * two strings would silently exchange them on read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.index);
        dest.writeString(this.thumbnail);
        dest.writeString(this.image);
    }

    /**
     * Reads fields in the same order writeToParcel wrote them.
     */
    protected LockerWallpaperModel(Parcel in) {
        this.index = in.readInt();
        this.thumbnail = in.readString();
        this.image = in.readString();
    }

    public static final Creator<LockerWallpaperModel> CREATOR = new Creator<LockerWallpaperModel>() {
        @Override
        public LockerWallpaperModel createFromParcel(Parcel source) {
            return new LockerWallpaperModel(source);
        }

        @Override
        public LockerWallpaperModel[] newArray(int size) {
            return new LockerWallpaperModel[size];
        }
    };

    /**
     * Equal when index and both strings match; ObjectsCompat.equals treats two null strings as
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LockerWallpaperModel)) return false;
        LockerWallpaperModel that = (LockerWallpaperModel) o;
        return index == that.index &&
                ObjectsCompat.equals(thumbnail, that.thumbnail) &&
                ObjectsCompat.equals(image, that.image);
    }

    /**
     * Hashes the same three fields that equals compares, so equal objects always share a hash
     * code.
     */
    @Override
    public int hashCode() {
        return ObjectsCompat.hash(index, thumbnail, image);
    }
}
