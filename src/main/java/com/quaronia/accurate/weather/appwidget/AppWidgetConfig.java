/*
 * Stores a background colour and alpha for each placed widget instance, for three widget sizes, in
 * one private SharedPreferences file. A lazily created singleton holds one ClassicWidgetConfig per
 * size. Each subclass supplies only its key prefixes, and the base class appends the appWidgetId
 * so every instance keeps its own values. Writes use apply(), so they are queued to disk in the
 * background, while later reads in the same process see the new value at once.
 */
package com.quaronia.accurate.weather.appwidget;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.FloatRange;

import com.quaronia.accurate.weather.App;

public class AppWidgetConfig {
    private static final String PREFS_NAME = "APP_WIDGET_SETTING";
    public final ClassicWidgetConfig widgetConfig21;
    public final ClassicWidgetConfig widgetConfig41;
    public final ClassicWidgetConfig widgetConfig42;

    private Context context;

    /**
     * Returns the singleton. The holder class is initialised only on the first call, and JVM class
     * initialisation makes the instance get created once, even across threads.
     */
    public static AppWidgetConfig getInstance(){
        return InstanceHolder.INSTANCE;
    }

    private AppWidgetConfig(Context context) {
        this.context = context;
        widgetConfig21 = new ClassicWidgetConfig21(context);
        widgetConfig41 = new ClassicWidgetConfig41(context);
        widgetConfig42 = new ClassicWidgetConfig42(context);

    }

    /**
     * Falls back to the application context when none is given, so every caller reaches the same
     * preferences file.
     */
    private static SharedPreferences getPreferences(Context context) {
        return (context == null ? App.getAppContext() : context).getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor getEditor(Context context) {
        return getPreferences(context == null ? App.getAppContext() : context).edit();
    }

    private static class InstanceHolder {
        /**
         * Built with App.getAppContext(), so that context must already exist before the first
         * getInstance call.
         */
        private static final AppWidgetConfig INSTANCE = new AppWidgetConfig(App.getAppContext());
    }

    public static abstract class ClassicWidgetConfig {
        /**
         * The default colour is opaque black: alpha is 255 * 1f = 255 and all RGB parts are zero.
         */
        private static final @ColorInt
        int DEFAULT_COLOR = Color.argb((int) (255 * 1f), 0, 0, 0);
        /**
         * A default alpha of 0 means an instance that has never been configured reads back as
         * fully transparent.
         */
        private static final float DEFAULT_ALPHA = 0f;
        protected Context context;

        public ClassicWidgetConfig(Context context) {
            this.context = context;

        }

        public @ColorInt
        int getColor(int appWidgetId) {
            // The key is the prefix followed by the id, so "KEY_BACKGROUND_COLOR_21" with id 5
            // becomes "KEY_BACKGROUND_COLOR_215". A missing key returns DEFAULT_COLOR.
            return getPreferences(context).getInt(getColorKey() + appWidgetId, DEFAULT_COLOR);
        }

        protected abstract String getColorKey();

        public @FloatRange(from = 0, to = 1)
        float getAlpha(int appWidgetId) {
            return getPreferences(context).getFloat(getAlphaKey() + appWidgetId, DEFAULT_ALPHA);
        }

        protected abstract String getAlphaKey();

        public void setColor(int appWidgetId, @ColorInt int color) {
            getEditor(context).putInt(getColorKey() + appWidgetId, color).apply();
        }

        /**
         * The range annotation is only a lint hint; values outside 0..1 are stored as given.
         */
        public void setAlpha(int appWidgetId, @FloatRange(from = 0, to = 1) float alpha) {
            getEditor(context).putFloat(getAlphaKey() + appWidgetId, alpha).apply();
        }

    }

    public static class ClassicWidgetConfig21 extends ClassicWidgetConfig {

        public ClassicWidgetConfig21(Context context) {
            super(context);
        }

        @Override
        protected String getColorKey() {
            return "KEY_BACKGROUND_COLOR_21";
        }

        @Override
        protected String getAlphaKey() {
            return "KEY_BACKGROUND_ALPHA_21";
        }
    }

    public static class ClassicWidgetConfig41 extends ClassicWidgetConfig {

        public ClassicWidgetConfig41(Context context) {
            super(context);
        }

        @Override
        protected String getColorKey() {
            return "KEY_BACKGROUND_COLOR_41";
        }

        @Override
        protected String getAlphaKey() {
            return "KEY_BACKGROUND_ALPHA_41";
        }
    }

    public static class ClassicWidgetConfig42 extends ClassicWidgetConfig {

        public ClassicWidgetConfig42(Context context) {
            super(context);
        }

        @Override
        protected String getColorKey() {
            return "KEY_BACKGROUND_COLOR_42";
        }

        @Override
        protected String getAlphaKey() {
            return "KEY_BACKGROUND_ALPHA_42";
        }
    }
}
