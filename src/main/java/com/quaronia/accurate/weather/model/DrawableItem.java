package com.quaronia.accurate.weather.model;

import android.support.annotation.DrawableRes;
import android.support.v4.util.ObjectsCompat;

/**
 * Immutable value keyed by both resource ids; equal items hash equally, so it works in sets and as
 * a map key.
 */
public final class DrawableItem {

    public final int nameRes;

    @DrawableRes
    public final int iconRes;

    public DrawableItem(int nameRes, int iconRes) {
        this.nameRes = nameRes;
        this.iconRes = iconRes;
    }

    /*
     * Is this object equal to a specified object?
     *
     * @param obj The object to comapre
     * @return <code>true</code> when both object's field values are qual, <code>false</code> otherwise.
     * */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DrawableItem)) return false;
        DrawableItem that = (DrawableItem) obj;
        return this.nameRes == that.nameRes && this.iconRes == that.iconRes;
    }

    /*
     * Generate hashcode for this Object
     *
     * @return if the equality of two objects all fields is true, then the hashcode is equality for these two objects, otherwise the hashcode may equal or not equal.
     * */
    @Override
    public int hashCode() {
        // Uses the same two fields as equals, keeping hashCode consistent with it.
        return ObjectsCompat.hash(nameRes, iconRes);
    }
}
