/*
 * Writes objects as JSON files under cacheDir/json_cache and reads them back as lists through
 * Gson, one file per tag named tag plus ".json". Both methods hold the class lock, so within this
 * process a read never overlaps a write. Errors are logged and not thrown: a failed read returns
 * null and a failed write returns normally.
 */
package com.quaronia.accurate.weather.display;

import android.util.Log;

import com.google.gson.Gson;
import com.quaronia.accurate.weather.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A small JSON file cache in the app's cache folder, one file per tag. Entries never expire; the
 * system may delete the folder when storage runs low.
 */
public class CacheUtils {

    private static final String TAG = "CacheUtils";
    private static final String FOLDER = "json_cache";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private static final Gson GSON = new Gson();

    /**
     * The list stored under tag, read as an array of the given type; null when nothing is stored
     * or the file can't be read.
     */
    public static synchronized <T> List<T> get(String tag, Class<T[]> arrayType) {
        File file = fileFor(tag);
        if (!file.exists()) {
            return null;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), UTF_8)) {
            // Gson reads the JSON array into T[]; an empty file yields null, which is returned as
            // null.
            T[] items = GSON.fromJson(reader, arrayType);
            // Copies into an ArrayList so callers can add and remove items; the list from
            // Arrays.asList alone has a fixed size.
            return items == null ? null : new ArrayList<>(Arrays.asList(items));
        } catch (Exception e) {
            Log.w(TAG, "can't read " + tag, e);
            return null;
        }
    }

    /**
     * Stores value as JSON under tag, replacing what was there.
     */
    public static synchronized void put(String tag, Object value) {
        File file = fileFor(tag);
        // Creates json_cache on the first write; the result is ignored, and a folder that still
        // doesn't exist then shows up as an IOException from the stream.
        file.getParentFile().mkdirs();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), UTF_8)) {
            GSON.toJson(value, writer);
        } catch (IOException e) {
            Log.w(TAG, "can't write " + tag, e);
        }
    }

    private static File fileFor(String tag) {
        // The tag is used as the file name unchanged, so it must be a valid file name without path
        // separators.
        return new File(new File(App.getAppContext().getCacheDir(), FOLDER), tag + ".json");
    }
}
