/*
 * Reads and writes every setting in one SharedPreferences file, either through static methods that
 * take a Context or through the shared instance from getInstance. Both paths reach the same file,
 * because getSharedPreferences returns one object per name in a process, so a static write is seen
 * by the instance and its LiveData. The LiveData fields wrap single keys in PreferenceLiveData,
 * which rereads its key when it changes while observed. Each read supplies its own default, so an
 * unset key still has a defined value: 0 for most numbers, notifications on, the FREE style mode
 * and the briefing on.
 */
package com.quaronia.accurate.weather.settings;

import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.util.ObjectsCompat;

import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.state.VipType;

/**
 * The user's settings and the app's own flags, kept in the SharedPreferences file "settings".
 * Where callers read one value under several names, each name reads the same stored value.
 */
public class SettingsStore {

    /**
     * Every key below lives in this one file; a different name would start every user from all
     * defaults.
     */
    private static final String PREFS_NAME = "settings";

    /** The chosen city; unset means the device's position is followed. */
    private static final String KEY_CITY = "city_key";
    /** The city last found for the device's position. */
    private static final String KEY_LOCATED_CITY = "located_city_key";
    /** 0 Celsius, anything else Fahrenheit. */
    private static final String KEY_TEMPERATURE_UNIT = "temperature_unit";
    /** 0 mbar, 1 bar, 2 psi, 3 inHg, 4 mmHg. */
    private static final String KEY_PRESSURE_UNIT = "pressure_unit";
    /** 0 km/h, 1 mph, 2 m/s. */
    private static final String KEY_WIND_UNIT = "wind_unit";
    /** A DisplayMode: 0 km, 1 miles. */
    private static final String KEY_DISPLAY_MODE = "display_mode";
    /** 0 month/day, anything else day/month. */
    private static final String KEY_DATE_FORMAT = "date_format";
    /** An IconSetId. */
    private static final String KEY_ICON_SET = "icon_set";
    /** A NotificationStyle. */
    private static final String KEY_NOTIFICATION_THEME = "notification_theme";
    /** One of the NOTIFICATION_* levels. */
    private static final String KEY_NOTIFICATION_LEVEL = "notification_level";
    /** A VipType: FREE shows ads, anything else is the paid ad-free mode. */
    private static final String KEY_STYLE_MODE = "style_mode";
    /**
     * Flags and a counter used by the briefing, lock screen, launch, rate and promo methods below.
     */
    private static final String KEY_BRIEFING = "briefing_on";
    private static final String KEY_LOCK_SCREEN = "lock_screen_on";
    private static final String KEY_LAUNCH_COUNT = "launch_count";
    private static final String KEY_RATE_SHOWN = "rate_shown";
    private static final String KEY_RATE_RATED = "rate_rated";
    private static final String KEY_RATE_FEEDBACK_SENT = "rate_feedback_sent";
    private static final String KEY_PROMO_SHOWN = "promo_shown";

    /** No weather notification. */
    private static final int NOTIFICATION_OFF = 0;
    /** The weather notification is shown. */
    private static final int NOTIFICATION_ON = 1;
    /** The notification service runs, the weather notification is hidden. */
    private static final int NOTIFICATION_AUTO = 2;

    /**
     * Created lazily by getInstance and kept for the life of the process, which also keeps its
     * LiveData and their listeners reachable.
     */
    private static SettingsStore instance;

    private final SharedPreferences prefs;

    /**
     * Each LiveData is built once in the constructor for one key, so all observers of a setting
     * share one listener on the file.
     */
    private final LiveData<Integer> notificationLevel;

    private final LiveData<Integer> styleMode;

    private final LiveData<String> cityKey;

    private final LiveData<Integer> temperatureUnit;

    private final LiveData<Integer> windUnit;

    private final LiveData<Integer> pressureUnit;

    private final LiveData<Integer> displayMode;

    private final LiveData<Integer> dateFormat;

    /**
     * Each read method below repeats the default of the matching static getter, so both report the
     * same value for an unset key.
     */
    private SettingsStore(Context context) {
        prefs = prefs(context);
        notificationLevel = new PreferenceLiveData<Integer>(prefs, KEY_NOTIFICATION_LEVEL) {
            @Override
            Integer read(SharedPreferences prefs) {
                return notificationLevel(prefs);
            }
        };
        styleMode = new PreferenceLiveData<Integer>(prefs, KEY_STYLE_MODE) {
            @Override
            Integer read(SharedPreferences prefs) {
                return styleMode(prefs);
            }
        };
        // Holds null while no city is chosen.
        cityKey = new PreferenceLiveData<String>(prefs, KEY_CITY) {
            @Override
            String read(SharedPreferences prefs) {
                return prefs.getString(KEY_CITY, null);
            }
        };
        temperatureUnit = intLiveData(KEY_TEMPERATURE_UNIT);
        windUnit = intLiveData(KEY_WIND_UNIT);
        pressureUnit = intLiveData(KEY_PRESSURE_UNIT);
        displayMode = intLiveData(KEY_DISPLAY_MODE);
        dateFormat = intLiveData(KEY_DATE_FORMAT);
    }

    /** A stored number that is 0 until set. */
    private LiveData<Integer> intLiveData(String key) {
        // The anonymous class captures key, so each call gives a LiveData bound to its own key.
        return new PreferenceLiveData<Integer>(prefs, key) {
            @Override
            Integer read(SharedPreferences prefs) {
                return prefs.getInt(key, 0);
            }
        };
    }

    /**
     * The store of the application context.
     */
    public static synchronized SettingsStore getInstance() {
        // synchronized makes two first callers on different threads share one instance instead of
        // each building a store.
        if (instance == null) {
            instance = new SettingsStore(App.getAppContext());
        }
        return instance;
    }

    private static SharedPreferences prefs(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    // The chosen city

    /**
     * The chosen city's key, null when the device's position is followed.
     */
    public String getLocationKey() {
        return prefs.getString(KEY_CITY, null);
    }

    public static String getCityKey(Context context) {
        return prefs(context).getString(KEY_CITY, null);
    }

    public LiveData<String> getCityKeyLiveData() {
        return cityKey;
    }

    public void setCityKey(String key) {
        // SharedPreferences treats a null string as a removal, so passing null returns the app to
        // following the device's position.
        prefs.edit().putString(KEY_CITY, key).apply();
    }

    // The city of the device's position

    public static String getAutoLocationKey(Context context) {
        return prefs(context).getString(KEY_LOCATED_CITY, null);
    }

    public static void setAutoLocationKey(Context context, String key) {
        // apply updates memory at once and disk later, so a following getAutoLocationKey already
        // sees the new city.
        prefs(context).edit().putString(KEY_LOCATED_CITY, key).apply();
    }

    /**
     * The instance form of getAutoLocationKey.
     */
    public String getFallbackLocationKey() {
        return prefs.getString(KEY_LOCATED_CITY, null);
    }

    // Units and formats

    public static int getTemperatureUnit(Context context) {
        return prefs(context).getInt(KEY_TEMPERATURE_UNIT, 0);
    }

    public void setTemperatureUnit(@TemperatureUnit int unit) {
        prefs.edit().putInt(KEY_TEMPERATURE_UNIT, unit).apply();
    }

    public LiveData<Integer> getTemperatureUnitLiveData() {
        return temperatureUnit;
    }

    public static int getWindUnit(Context context) {
        return prefs(context).getInt(KEY_WIND_UNIT, 0);
    }

    public void setWindUnit(int unit) {
        prefs.edit().putInt(KEY_WIND_UNIT, unit).apply();
    }

    public LiveData<Integer> getWindUnitLiveData() {
        return windUnit;
    }

    public static int getPressureUnit(Context context) {
        return prefs(context).getInt(KEY_PRESSURE_UNIT, 0);
    }

    public void setPressureUnit(int unit) {
        prefs.edit().putInt(KEY_PRESSURE_UNIT, unit).apply();
    }

    public LiveData<Integer> getPressureUnitLiveData() {
        return pressureUnit;
    }

    @DisplayMode
    public static int getDisplayMode(Context context) {
        return prefs(context).getInt(KEY_DISPLAY_MODE, 0);
    }

    public void setDisplayMode(@DisplayMode int mode) {
        prefs.edit().putInt(KEY_DISPLAY_MODE, mode).apply();
    }

    public LiveData<Integer> getDisplayModeLiveData() {
        return displayMode;
    }

    public static int getDateFormat(Context context) {
        return prefs(context).getInt(KEY_DATE_FORMAT, 0);
    }

    public void setDateFormat(int format) {
        prefs.edit().putInt(KEY_DATE_FORMAT, format).apply();
    }

    public LiveData<Integer> getDateFormatLiveData() {
        return dateFormat;
    }

    // Icon set

    @IconSetId
    public static int getIconSet(Context context) {
        return prefs(context).getInt(KEY_ICON_SET, 0);
    }

    public void setIconSet(@IconSetId int set) {
        prefs.edit().putInt(KEY_ICON_SET, set).apply();
    }

    // Notification

    public static int getNotificationThemeId(Context context) {
        return prefs(context).getInt(KEY_NOTIFICATION_THEME, 0);
    }

    public static void setNotificationTheme(Context context, int theme) {
        prefs(context).edit().putInt(KEY_NOTIFICATION_THEME, theme).apply();
    }

    /**
     * Notifications are on until the user turns them off.
     */
    private static int notificationLevel(SharedPreferences prefs) {
        return prefs.getInt(KEY_NOTIFICATION_LEVEL, NOTIFICATION_ON);
    }

    public static boolean isNotificationOn(Context context) {
        // AUTO is not on here: a stored 2 makes this false and isNotificationAuto true, while an
        // unset level reads as ON.
        return notificationLevel(prefs(context)) == NOTIFICATION_ON;
    }

    public static boolean isNotificationAuto(Context context) {
        return notificationLevel(prefs(context)) == NOTIFICATION_AUTO;
    }

    public void turnOnNotification() {
        // A write to this key reaches the notificationLevel LiveData if it is observed.
        prefs.edit().putInt(KEY_NOTIFICATION_LEVEL, NOTIFICATION_ON).apply();
    }

    public void turnOffNotification() {
        prefs.edit().putInt(KEY_NOTIFICATION_LEVEL, NOTIFICATION_OFF).apply();
    }

    public LiveData<Integer> notificationLevelLiveData() {
        return notificationLevel;
    }

    // Paid mode and ads

    private static int styleMode(SharedPreferences prefs) {
        // An unset mode is FREE, so a new install shows ads.
        return prefs.getInt(KEY_STYLE_MODE, VipType.FREE);
    }

    public LiveData<Integer> getStyleModeLiveData() {
        return styleMode;
    }

    public void setStyleMode(@VipType int mode) {
        prefs.edit().putInt(KEY_STYLE_MODE, mode).apply();
    }

    /**
     * True once the ads were bought away: the style mode is not FREE.
     */
    public static boolean isPremium(Context context) {
        // Example: an unset mode reads FREE, so this is false and isAdEnabled true; any stored
        // mode other than FREE flips both.
        return styleMode(prefs(context)) != VipType.FREE;
    }

    /**
     * Ads are shown unless they were bought away.
     */
    public static boolean isAdEnabled(Context context) {
        return !isPremium(context);
    }

    // Briefing and lock screen

    /**
     * The morning and evening weather briefing; on until the user turns it off.
     */
    public static boolean isBriefingOn(Context context) {
        return prefs(context).getBoolean(KEY_BRIEFING, true);
    }

    public void setBriefingOn(boolean on) {
        prefs.edit().putBoolean(KEY_BRIEFING, on).apply();
    }

    /**
     * The weather lock screen; off until the user turns it on.
     */
    public static boolean isLockScreenEnabled(Context context) {
        return prefs(context).getBoolean(KEY_LOCK_SCREEN, false);
    }

    /**
     * How often the app was launched.
     */
    public static class LaunchCounter {

        public static void increase(Context context) {
            SharedPreferences prefs = prefs(context);
            // Reads the count, 0 when unset, and stores one more: a fifth launch turns 4 into 5.
            prefs.edit().putInt(KEY_LAUNCH_COUNT, prefs.getInt(KEY_LAUNCH_COUNT, 0) + 1).apply();
        }

        public static int getCount(Context context) {
            return prefs(context).getInt(KEY_LAUNCH_COUNT, 0);
        }
    }

    /**
     * What became of the rate dialog.
     */
    public static class RatePrefs {

        /**
         * Each flag starts false and is only set true by its mark method; no method here clears
         * it.
         */
        public static boolean isShown(Context context) {
            return prefs(context).getBoolean(KEY_RATE_SHOWN, false);
        }

        public static void markShown(Context context) {
            prefs(context).edit().putBoolean(KEY_RATE_SHOWN, true).apply();
        }

        public static boolean isRated(Context context) {
            return prefs(context).getBoolean(KEY_RATE_RATED, false);
        }

        public static void markRated(Context context) {
            prefs(context).edit().putBoolean(KEY_RATE_RATED, true).apply();
        }

        public static boolean isFeedbackSent(Context context) {
            return prefs(context).getBoolean(KEY_RATE_FEEDBACK_SENT, false);
        }

        public static void markFeedbackSent(Context context) {
            prefs(context).edit().putBoolean(KEY_RATE_FEEDBACK_SENT, true).apply();
        }
    }

    /**
     * Whether the upgrade offer was shown.
     */
    public static class PromoPrefs {

        /**
         * Starts false; markShown sets it true and nothing here clears it.
         */
        public static boolean isShown(Context context) {
            return prefs(context).getBoolean(KEY_PROMO_SHOWN, false);
        }

        public static void markShown(Context context) {
            prefs(context).edit().putBoolean(KEY_PROMO_SHOWN, true).apply();
        }
    }

    /**
     * A stored value as LiveData: it is read when the first observer comes and again on each
     * change of its key while observed; observers hear of a value only when it differs from the
     * last one.
     */
    private abstract static class PreferenceLiveData<T> extends LiveData<T>
            implements SharedPreferences.OnSharedPreferenceChangeListener {

        private final SharedPreferences prefs;

        private final String key;

        /**
         * Marks the first read, since before it getValue() is null and cannot tell an unread value
         * from a stored null.
         */
        private boolean loaded;

        PreferenceLiveData(SharedPreferences prefs, String key) {
            this.prefs = prefs;
            this.key = key;
        }

        abstract T read(SharedPreferences prefs);

        @Override
        protected void onActive() {
            // Reading before registering means a change made while nothing observed is caught on
            // the next onActive.
            update(read(prefs));
            prefs.registerOnSharedPreferenceChangeListener(this);
        }

        @Override
        protected void onInactive() {
            // Once the last observer leaves, rereads stop; SharedPreferences holds listeners
            // weakly, and the store's fields keep this object reachable meanwhile.
            prefs.unregisterOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String changedKey) {
            // The file reports every changed key to every listener, so each LiveData filters for
            // its own.
            if (key.equals(changedKey)) {
                update(read(sharedPreferences));
            }
        }

        private void update(T value) {
            // Example: the first read of an unset city gives null while getValue() is also null;
            // without loaded the value would never be set and observers would never be called.
            // Later, reading the same unit 1 again sets nothing.
            if (!loaded || !ObjectsCompat.equals(getValue(), value)) {
                loaded = true;
                // setValue must run on the main thread, where SharedPreferences delivers its
                // change callbacks.
                setValue(value);
            }
        }
    }
}
