/*
 * Two static null-safe checks; equality is decided by the first argument's equals.
 */
package com.quaronia.accurate.weather.display;

/**
 * Null-safe object helpers.
 */
public class ObjectUtils {

    public static boolean isNonNull(Object object) {
        return object != null;
    }

    /**
     * True when both are null or a.equals(b).
     */
    public static boolean equal(Object a, Object b) {
        // equal(null, null) is true and equal(null, x) is false.
        return a == null ? b == null : a.equals(b);
    }
}
