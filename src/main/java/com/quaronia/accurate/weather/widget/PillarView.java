package com.quaronia.accurate.weather.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a white filled pillar that flares toward a rounded bottom.
 */
public class PillarView extends View {
    private Path path;
    private Paint paint;
    private int width, height;

    public PillarView(Context context) {
        this(context, null);
    }

    public PillarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PillarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    private void initialize() {
        path = new Path();
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2);
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Spec sizes are taken as-is whatever the mode, so wrap_content gets the full size the
        // parent offers.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();

        // The top edge is placed from the width, not the height. For example, width 496 and height
        // 800 give a top at y=288 from x=238 to 258, bottom corners at (228,780) and (268,780),
        // and a curve through control point (248,800). The outline is made anew for each draw.
        path.reset();
        path.moveTo(width / 2 + scaleDimension(10), width / 2 + scaleDimension(40));
        path.lineTo(width / 2 - scaleDimension(10), width / 2 + scaleDimension(40));
        path.lineTo(width / 2 - scaleDimension(20), height - scaleDimension(20));
        path.quadTo(width / 2, height, width / 2 + scaleDimension(20), height - scaleDimension(20));
        path.close();

        canvas.drawPath(path, paint);
        canvas.restore();
    }

    private float scaleDimension(float dimension) {
        // Dimensions are in units of a 496-wide design, e.g. width 248 turns 40 into 20.
        return dimension * width / 496;
    }
}
