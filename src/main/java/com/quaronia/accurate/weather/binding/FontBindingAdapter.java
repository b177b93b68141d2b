/*
 * Picks a typeface from FontManager for an int font style and applies it to a CustomTextView, as
 * binding adapters for the fontStyle and timeFormat layout attributes. The time format adapter
 * only chooses a style and then reuses the font style mapping.
 */
package com.quaronia.accurate.weather.binding;

import android.databinding.BindingAdapter;
import android.graphics.Typeface;

import com.quaronia.accurate.weather.display.FontManager;
import com.quaronia.accurate.weather.widget.CustomTextView;

/**
 * Binding adapters that set the typeface of a CustomTextView from a font style value, one of
 * CustomTextView.FontStyleValues.
 */
public class FontBindingAdapter {

    /**
     * Sets the typeface of the given font style; an unknown style gives the default font.
     */
    @BindingAdapter("fontStyle")
    public static void setFontStyle(CustomTextView view, int fontStyle) {
        Typeface typeface;
        // Case labels require the FontStyleValues to be constants. FONT_DEFAULT has no case of its
        // own and falls to default, as does any value not listed.
        switch (fontStyle) {
            case CustomTextView.FontStyleValues.FONT_SECOND:
                typeface = FontManager.getSecondTypeface();
                break;
            case CustomTextView.FontStyleValues.FONT_THIRD:
                typeface = FontManager.getThirdTypeface();
                break;
            case CustomTextView.FontStyleValues.FONT_FOURTH:
                typeface = FontManager.getFourthTypeface();
                break;
            case CustomTextView.FontStyleValues.FONT_FIFTH:
                typeface = FontManager.getFifthTypeface();
                break;
            case CustomTextView.FontStyleValues.FONT_SIXTH:
                typeface = FontManager.getSixthTypeface();
                break;
            default:
                typeface = FontManager.getDefaultTypeface();
                break;
        }
        view.setTypeface(typeface);
    }

    /**
     * A time label in the 24-hour form ("18:00") keeps the default font; the longer 12-hour form
     * ("6:00 PM") gets the condensed one.
     */
    @BindingAdapter("timeFormat")
    public static void bindTimeFormat(CustomTextView view, boolean is24HourFormat) {
        // Example: true gives FONT_DEFAULT, which reaches the default branch; false gives
        // FONT_FIFTH and so getFifthTypeface.
        setFontStyle(view, is24HourFormat ? CustomTextView.FontStyleValues.FONT_DEFAULT : CustomTextView.FontStyleValues.FONT_FIFTH);
    }
}
