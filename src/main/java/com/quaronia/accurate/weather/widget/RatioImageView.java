/*
 * Lets the usual image view measuring run first and then, when the ratio attribute was read as
 * positive, replaces only the height.
 */
package com.quaronia.accurate.weather.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.accurate.live.weather.forecast.R;

/**
 * Image view whose height follows its width by the ratio attribute (height / width). With no
 * ratio it measures like a plain image view.
 */
public class RatioImageView extends AppCompatImageView {

    private float ratio;

    public RatioImageView(Context context) {
        this(context, null);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A view built in code passes null attrs, so ratio stays 0 and it measures as usual.
        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
            ratio = attributes.getFloat(R.styleable.RatioImageView_ratio, 0f);
            attributes.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Zero or a negative ratio keeps super's measurement; otherwise the height spec is not
        // consulted, so the view can come out taller than its parent offered.
        if (ratio > 0f) {
            int width = getMeasuredWidth();
            // e.g. width 300 and ratio 0.5 give height 150
            setMeasuredDimension(width, Math.round(width * ratio));
        }
    }
}
