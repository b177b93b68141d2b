/*
 * Two static string helpers that treat null as empty.
 */
package com.quaronia.accurate.weather.display;

/**
 * Null-safe string helpers.
 */
public class StringUtils {

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String text) {
        // Only the length counts, so " " is not empty.
        return text == null || text.length() == 0;
    }

    /**
     * Null becomes "", anything else loses its leading and trailing white space.
     */
    public static String normalize(String text) {
        return text == null ? "" : text.trim();
    }
}
