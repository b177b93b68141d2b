/*
 * Each getter creates its Typeface on the first call and returns the same object afterwards. The
 * class lock prevents two threads from both creating it. The six differ only in family and style:
 * sans-serif regular, light, thin, medium and condensed, and bold sans-serif.
 */
package com.quaronia.accurate.weather.display;

import android.graphics.Typeface;

/**
 * The six typefaces CustomTextView and CustomTextClock choose from by their font style
 * attribute. The app ships no font files, so each is a system font family; each is created once.
 */
public class FontManager {

    /**
     * Null until the matching getter first runs; read and written only inside the synchronized
     * getters.
     */
    private static Typeface defaultTypeface;
    private static Typeface secondTypeface;
    private static Typeface thirdTypeface;
    private static Typeface fourthTypeface;
    private static Typeface fifthTypeface;
    private static Typeface sixthTypeface;

    public static synchronized Typeface getDefaultTypeface() {
        if (defaultTypeface == null) {
            // Typeface.create falls back to the default family when the device lacks the named
            // one, so the getter still returns a usable typeface.
            defaultTypeface = Typeface.create("sans-serif", Typeface.NORMAL);
        }
        return defaultTypeface;
    }

    public static synchronized Typeface getSecondTypeface() {
        if (secondTypeface == null) {
            secondTypeface = Typeface.create("sans-serif-light", Typeface.NORMAL);
        }
        return secondTypeface;
    }

    public static synchronized Typeface getThirdTypeface() {
        if (thirdTypeface == null) {
            thirdTypeface = Typeface.create("sans-serif-thin", Typeface.NORMAL);
        }
        return thirdTypeface;
    }

    public static synchronized Typeface getFourthTypeface() {
        if (fourthTypeface == null) {
            fourthTypeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        }
        return fourthTypeface;
    }

    public static synchronized Typeface getFifthTypeface() {
        if (fifthTypeface == null) {
            fifthTypeface = Typeface.create("sans-serif-condensed", Typeface.NORMAL);
        }
        return fifthTypeface;
    }

    public static synchronized Typeface getSixthTypeface() {
        if (sixthTypeface == null) {
            sixthTypeface = Typeface.create("sans-serif", Typeface.BOLD);
        }
        return sixthTypeface;
    }
}
