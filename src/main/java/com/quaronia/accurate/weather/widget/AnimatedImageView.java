/*
 * An image view that plays an AnimationDrawable while it is shown. The animation starts when the
 * view is attached to a window or given a new drawable, and stops when the view is detached. The
 * start, stop and restart methods act only on an AnimationDrawable and leave any other drawable
 * alone.
 */
package com.quaronia.accurate.weather.widget;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class AnimatedImageView extends AppCompatImageView {

    /**
     * Acts only on the activity this view has as its context, starting the animation on resume and
     * stopping it on pause; every other lifecycle event is ignored.
     */
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Compares by identity, so it matches only when getContext() returns that same
            // activity object; a wrapped context never matches.
            if (activity == getContext())
                startAnimation();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (activity == getContext())
                stopAnimation();
        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

    public AnimatedImageView(Context context) {
        this(context, null);
    }

    public AnimatedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimatedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Any exception from starting is printed and swallowed, so attaching the view never fails
        // because of the animation.
        try {
            startAnimation();
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            stopAnimation();
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        // Stopping first lets the isRunning check in startAnimation pass, so the new drawable is
        // started again even if it was already running.
        restartAnimation();
    }

    public void startAnimation() {
        Drawable drawable = getDrawable();
        if (drawable instanceof AnimationDrawable) {
            final AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
            // Makes repeated calls, from attach, resume or a new drawable, leave an animation that
            // is already running untouched.
            if (!animationDrawable.isRunning()) {
                animationDrawable.start();
            }
        }
    }

    public void stopAnimation() {
        Drawable drawable = getDrawable();
        if (drawable instanceof AnimationDrawable) {
            final AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
            animationDrawable.stop();
        }
    }

    public void restartAnimation() {
        try {
            stopAnimation();
            startAnimation();
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }
}
