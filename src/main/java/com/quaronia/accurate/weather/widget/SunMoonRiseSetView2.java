/*
 * setRiseSet formats the two times, works out how far the current time is between rise and set,
 * and redraws; startAnimation then runs the drawn share from 0 up to that point. onSizeChanged
 * fits the arc bounds to the view, leaving room for the body circle and a row of text, and onDraw
 * paints a dashed whole arc, a solid arc up to the drawn share, the body at the matching point and
 * the two labels. progress and shownProgress carry the state between these, and the animator is
 * cancelled when the view is detached.
 */
package com.quaronia.accurate.weather.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.quaronia.accurate.weather.display.AppUtils;
import com.quaronia.accurate.weather.display.DateFormatUtils;

import java.util.TimeZone;

/**
 * Half-ellipse arc from rise (left) to set (right) of the sun or the moon, with the body drawn at
 * the share of the way it has gone now and the rise and set times under the ends.
 */
public class SunMoonRiseSetView2 extends View {

    /** First argument of setRiseSet: the sun. */
    public static final int TYPE_SUN = 0;
    /** First argument of setRiseSet: the moon. */
    public static final int TYPE_MOON = 1;

    private static final long ANIMATION_MILLIS = 1500L;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint passedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bodyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();

    private int type = TYPE_SUN;
    private String riseText = "";
    private String setText = "";
    /** Share of the arc gone now, 0 before rise and 1 after set. */
    private float progress;
    /** The share drawn, which runs from 0 up to progress while animating. */
    private float shownProgress;
    /**
     * At most one at a time: startAnimation cancels the previous one, and detaching cancels and
     * drops it.
     */
    private ValueAnimator animator;

    public SunMoonRiseSetView2(Context context) {
        this(context, null);
    }

    public SunMoonRiseSetView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SunMoonRiseSetView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stroke width in pixels from 1.5dp, reused for dash length and gap; e.g. a 3px stroke
        // gives 9px dashes with 9px gaps.
        float stroke = AppUtils.dpToPx(context, 1.5f);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setColor(Color.argb(122, 255, 255, 255));
        arcPaint.setPathEffect(new DashPathEffect(new float[]{stroke * 3, stroke * 3}, 0));
        passedPaint.setStyle(Paint.Style.STROKE);
        passedPaint.setStrokeWidth(stroke);
        passedPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(AppUtils.dpToPx(context, 12));
        textPaint.setTextAlign(Paint.Align.CENTER);
        updateBodyColor();
    }

    /**
     * Sets what the arc shows: type TYPE_SUN or TYPE_MOON, rise and set in epoch milliseconds, and
     * the zone the times are shown in.
     */
    public void setRiseSet(int type, long riseMillis, long setMillis, TimeZone timeZone) {
        this.type = type;
        updateBodyColor();
        riseText = DateFormatUtils.getTimeStr(riseMillis, timeZone);
        setText = DateFormatUtils.getTimeStr(setMillis, timeZone);
        long now = System.currentTimeMillis();
        // When set is not after rise there is no span to divide, so the body goes to an end: 1
        // once the set time has passed, otherwise 0.
        if (setMillis <= riseMillis) {
            progress = now >= setMillis ? 1f : 0f;
        } else {
            // e.g. rise 6:00, set 18:00 and now 9:00 give 3 / 12 = 0.25; times before rise or
            // after set clamp to 0 and 1.
            progress = Math.max(0f, Math.min(1f, (now - riseMillis) / (float) (setMillis - riseMillis)));
        }
        // Shown at once without animation; startAnimation can replay the movement later.
        shownProgress = progress;
        invalidate();
    }

    /**
     * Moves the body along the arc from rise to where it is now.
     */
    public void startAnimation() {
        // Cancelling first stops an older run from still writing shownProgress.
        if (animator != null) {
            animator.cancel();
        }
        // Always starts from 0 and ends at the progress of the last setRiseSet; before any
        // setRiseSet progress is 0, so nothing moves.
        animator = ValueAnimator.ofFloat(0f, progress);
        animator.setDuration(ANIMATION_MILLIS);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            shownProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    private void updateBodyColor() {
        // The sun is yellow, the moon pale grey.
        bodyPaint.setColor(type == TYPE_MOON ? Color.rgb(0xE0, 0xE0, 0xE0) : Color.rgb(0xFF, 0xC1, 0x07));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Inset by the body radius so the circle stays inside the view at both ends and at the
        // top.
        float bodyRadius = AppUtils.dpToPx(getContext(), 8);
        float textHeight = textPaint.getTextSize() * 1.5f;
        // The ellipse's centre sits on the base line, above the time labels.
        float baseY = h - textHeight;
        // The bottom is chosen so the centre lands on baseY: (r + 2 * baseY - r) / 2; e.g. h 200
        // and a text row of 30 give baseY 170, so the upper half of the ellipse ends at y 170.
        arcBounds.set(bodyRadius, bodyRadius, w - bodyRadius, baseY * 2 - bodyRadius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Canvas angles run clockwise from the right, so a 180-degree sweep from 180 passes the
        // top at 270.
        canvas.drawArc(arcBounds, 180f, 180f, false, arcPaint);
        // Drawn over the dashed arc; e.g. shownProgress 0.25 sweeps 45 degrees from the left end.
        canvas.drawArc(arcBounds, 180f, 180f * shownProgress, false, passedPaint);

        // Angle from the left end (180 degrees) over the top to the right end (360 degrees).
        double angle = Math.toRadians(180 + 180 * shownProgress);
        // e.g. shownProgress 0.5 gives 270 degrees, where cos is 0 and sin is -1, so the body sits
        // at the top centre, half the bounds' height above the centre line.
        float cx = arcBounds.centerX() + (float) (arcBounds.width() / 2 * Math.cos(angle));
        float cy = arcBounds.centerY() + (float) (arcBounds.height() / 2 * Math.sin(angle));
        canvas.drawCircle(cx, cy, AppUtils.dpToPx(getContext(), 8), bodyPaint);

        // The baseline is raised by the descent so descenders stay inside the bottom edge.
        float textY = getHeight() - textPaint.descent();
        // Text is centre-aligned, so shifting by half its width lines the label's outer edge up
        // with the arc's end.
        canvas.drawText(riseText, arcBounds.left + textPaint.measureText(riseText) / 2, textY, textPaint);
        canvas.drawText(setText, arcBounds.right - textPaint.measureText(setText) / 2, textY, textPaint);
    }
}
