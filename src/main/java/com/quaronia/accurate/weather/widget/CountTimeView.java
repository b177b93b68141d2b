/*
 * Draws a circular progress ring. A half-transparent white circle forms the track, and a white arc
 * over it starts at twelve o'clock and sweeps clockwise by progress times 360 degrees. Size
 * changes recompute the radius, centre and arc bounds, and setProgress stores the value and asks
 * for a redraw.
 */
package com.quaronia.accurate.weather.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.quaronia.accurate.weather.display.AppUtils;

public class CountTimeView extends View {
    private Paint paint;
    private PointF center;
    private float radius = 0f;
    private RectF arcBounds;
    /**
     * A value of 0.25 sweeps 90 degrees; 0 or below draws only the track.
     */
    private float progress = 0f;

    public CountTimeView(Context context) {
        this(context, null);
    }

    public CountTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.center = new PointF();
        this.arcBounds = new RectF();
        setup(context);
    }

    private void setup(Context context) {
        configurePaint();
    }

    private void configurePaint() {
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(AppUtils.dpToPx(getContext(), 2f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //draw back circle
        paint.setColor(Color.argb(122, 255, 255, 255));
        canvas.drawCircle(center.x, center.y, radius, paint);

        //draw progress
        paint.setColor(Color.WHITE);
        if (progress > 0f) {
            canvas.drawArc(arcBounds, -90f, 360f * progress, false, paint);
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        final float strokeWidth = paint.getStrokeWidth();
        // Insets the circle by the stroke width so the stroke stays inside the view. Math.min(w,
        // h) / 2 is integer division, so a 101 by 80 view with a 6 px stroke gives 40 - 6 = 34.
        radius = Math.min(w, h) / 2 - strokeWidth;
        center.set(w / 2, h / 2);
        arcBounds.set(center.x - radius, center.y - radius, center.x + radius, center.y + radius);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        // postInvalidate allows this to be called from a thread other than the UI thread.
        postInvalidate();
    }

}
