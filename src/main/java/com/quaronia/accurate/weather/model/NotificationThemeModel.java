/*
 * Describes a notification theme with id, title, source path, preview, type, membership tier and
 * tag. It flattens into a Parcel and is rebuilt through CREATOR; the write and read sequences must
 * stay in step.
 */
package com.quaronia.accurate.weather.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.quaronia.accurate.weather.state.VipType;

public class NotificationThemeModel implements Parcelable {

    public final int id;

    public final String title;

    public final String sourceSetPath;

    public final String preview;

    public final int type;

    /**
     * Meant to hold a VipType constant, but the annotation does not check the value at runtime.
     */
    @VipType
    public final int vipType;

    public final String tag;

    /**
     * Arguments arrive as type, preview, sourceSetPath, which differs from the field order;
     * passing preview and path swapped would compile and silently exchange them.
     */
    public NotificationThemeModel(int id, String title, int type, String preview, String sourceSetPath, int vipType, String tag) {
        this.id = id;
        this.title = title;
        this.sourceSetPath = sourceSetPath;
        this.preview = preview;
        this.type = type;
        this.vipType = vipType;
        this.tag = tag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, title, sourceSetPath, preview, type, vipType, tag; the Parcel constructor reads
     * in exactly this order, so adding a field means changing both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.sourceSetPath);
        dest.writeString(this.preview);
        dest.writeInt(this.type);
        dest.writeInt(this.vipType);
        dest.writeString(this.tag);
    }

    /**
     * Mirrors writeToParcel's order; a mismatch would mix up the four strings without any error.
     */
    protected NotificationThemeModel(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.sourceSetPath = in.readString();
        this.preview = in.readString();
        this.type = in.readInt();
        this.vipType = in.readInt();
        this.tag = in.readString();
    }

    public static final Creator<NotificationThemeModel> CREATOR = new Creator<NotificationThemeModel>() {
        @Override
        public NotificationThemeModel createFromParcel(Parcel source) {
            return new NotificationThemeModel(source);
        }

        @Override
        public NotificationThemeModel[] newArray(int size) {
            return new NotificationThemeModel[size];
        }
    };
}
