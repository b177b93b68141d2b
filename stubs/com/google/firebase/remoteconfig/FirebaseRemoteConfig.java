// Stand-in of Firebase Remote Config (com.google.firebase.remoteconfig), which is not served: only
// the members this app calls. No config server can be reached, so every fetch fails and the
// defaults set from an XML resource are the active values.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * One instance per process. The real library gets the application from the default Firebase app,
 * which a content provider initialises at start-up; the app never passes a Context, so this
 * stand-in reads the application from {@code android.app.ActivityThread.currentApplication()}
 * (by reflection, as it is hidden API), which Robolectric sets too. It is looked up on each
 * {@link #setDefaults(int)}, so a test's fresh application is the one read.
 */
public class FirebaseRemoteConfig {
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();

    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    /**
     * The instance of the running application; IllegalStateException when there is none yet.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            currentApplication();
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    private static Context currentApplication() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app != null) {
                return (Context) app;
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application to read the defaults from", e);
        }
        throw new IllegalStateException("No application to read the defaults from");
    }

    /**
     * Only getInfo hands these settings back here; nothing else depends on them, unlike the
     * library, where developer mode changes fetch throttling.
     */
    public synchronized void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    public synchronized FirebaseRemoteConfigInfo getInfo() {
        final FirebaseRemoteConfigSettings current = settings;
        return () -> current;
    }

    /**
     * Reads the defaults from an XML resource: {@code <defaultsMap><entry><key>name</key>
     * <value>text</value></entry>...</defaultsMap>}. They replace earlier defaults.
     */
    public void setDefaults(int resourceId) {
        Map<String, String> read = new HashMap<>();
        XmlResourceParser parser = currentApplication().getResources().getXml(resourceId);
        try {
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "key".equals(parser.getName())) {
                    key = parser.nextText();
                } else if (event == XmlPullParser.START_TAG && "value".equals(parser.getName())) {
                    value = parser.nextText();
                } else if (event == XmlPullParser.END_TAG && "entry".equals(parser.getName())) {
                    if (key != null && value != null) {
                        read.put(key, value);
                    }
                    key = null;
                    value = null;
                }
            }
        } catch (org.xmlpull.v1.XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("Unreadable remote config defaults", e);
        } finally {
            parser.close();
        }
        synchronized (this) {
            defaults.clear();
            defaults.putAll(read);
        }
    }

    /**
     * Fails: there is no config server to reach, so nothing is fetched.
     */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        return Tasks.forException(new IOException("No remote config server can be reached"));
    }

    /**
     * Nothing was ever fetched, so nothing is activated: false.
     */
    public boolean activateFetched() {
        return false;
    }

    /** The active value, "" when there is none. */
    public synchronized String getString(String key) {
        String value = defaults.get(key);
        return value == null ? "" : value;
    }

    /** The active value as a long, 0 when there is none or it is not a number. */
    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** True for 1, true, t, yes, y or on (any case); false otherwise. */
    public boolean getBoolean(String key) {
        return TRUE.matcher(getString(key).trim()).matches();
    }
}
