/*
 * A TextClock whose typeface comes from the textFont attribute of the CustomTextView styleable.
 * The constructor reads that attribute and maps its integer to one of five FontManager typefaces.
 * It falls back to the default typeface when the attribute is absent or unknown, or when the
 * chosen typeface is null. In the layout editor no typeface is set at all.
 */
package com.quaronia.accurate.weather.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.widget.TextClock;

import com.accurate.live.weather.forecast.R;
import com.quaronia.accurate.weather.display.FontManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CustomTextClock extends TextClock {
    public CustomTextClock(Context context) {
        this(context, null);
    }

    public CustomTextClock(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTextClock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after the super constructor, so the typeface set here replaces any the superclass
        // applied from the attributes.
        applyFont(context, attrs);
    }

    /**
     * Has no members and, with SOURCE retention, is dropped at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FontStyle {
    }

    private void applyFont(Context context, AttributeSet attrs) {
        // In edit mode FontManager is never called and the clock keeps its inherited typeface.
        if (!isInEditMode()) {
            Typeface fontFromAttr = null;
            if (attrs != null) {
                TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
                fontFromAttr = resolveTypeface(context, attributes);
                // The TypedArray is recycled right after the typeface is resolved and must not be
                // read after this point.
                attributes.recycle();
            }

            if (fontFromAttr == null) {
                fontFromAttr = FontManager.getDefaultTypeface();
            }
            setTypeface(fontFromAttr);
        }
    }

    /**
     * Static, so it needs no clock instance. It returns the default typeface whenever the
     * attribute is missing or the chosen getter returns null.
     */
    public static Typeface resolveTypeface(@NonNull Context context, @NonNull TypedArray attributes) {
        Typeface fontFromAttr = null;
        if (attributes.hasValue(R.styleable.CustomTextView_textFont)) {
            // A value of 1 selects the second typeface. Any value outside 0 to 4 falls to the
            // default here, including 5, which CustomTextView maps to its sixth typeface.
            int style = attributes.getInt(R.styleable.CustomTextView_textFont, FontStyleValues.FONT_DEFAULT);
            switch (style) {
                case FontStyleValues.FONT_DEFAULT:
                    fontFromAttr = FontManager.getDefaultTypeface();
                    break;
                case FontStyleValues.FONT_SECOND:
                    fontFromAttr = FontManager.getSecondTypeface();
                    break;
                case FontStyleValues.FONT_THIRD:
                    fontFromAttr = FontManager.getThirdTypeface();
                    break;
                case FontStyleValues.FONT_FOURTH:
                    fontFromAttr = FontManager.getFourthTypeface();
                    break;
                case FontStyleValues.FONT_FIFTH:
                    fontFromAttr = FontManager.getFifthTypeface();
                    break;
                default:
                    fontFromAttr = FontManager.getDefaultTypeface();
                    break;
            }
        }
        if (fontFromAttr == null) {
            fontFromAttr = FontManager.getDefaultTypeface();
        }

        return fontFromAttr;
    }

    /**
     * Codes compared against the raw textFont integer; only 0 to 4 have a case in the switch
     * above.
     */
    public static class FontStyleValues {
        public static final int FONT_DEFAULT = 0;
        public static final int FONT_SECOND = 1;
        public static final int FONT_THIRD = 2;
        public static final int FONT_FOURTH = 3;
        public static final int FONT_FIFTH = 4;
    }
}
