/*
 * Static helpers that convert dp to pixels, build an intent that brings the app to the front,
 * compare the device's API level and open a link in another app. getLaunchIntent reads the package
 * name from App.getAppContext(). openUrl can run from any context, because it adds the flag that a
 * context outside an activity needs.
 */
package com.quaronia.accurate.weather.display;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;

import com.quaronia.accurate.weather.App;

/**
 * Small helpers around the app, the device and other apps.
 */
public class AppUtils {

    private static final String TAG = "AppUtils";

    /**
     * dp to whole pixels for the context's display, rounded.
     */
    public static int dpToPx(Context context, float dp) {
        // Example: at density 2.625, 24 dp is exactly 63 px, and 10 dp is 26.25 px, which rounds
        // to 26.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * An intent that opens the app's launcher activity, usable from outside an activity.
     */
    public static Intent getLaunchIntent() {
        Context context = App.getAppContext();
        // Matching the launcher category within this package resolves the launcher activity
        // without naming it; NEW_TASK lets a context that is not an activity start it, and
        // RESET_TASK_IF_NEEDED brings an existing task forward as a launcher tap would.
        return new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    }

    public static boolean isSdkAtLeast(int sdkInt) {
        // Example: on API 26, isSdkAtLeast(26) is true and isSdkAtLeast(28) is false.
        return Build.VERSION.SDK_INT >= sdkInt;
    }

    /**
     * Opens the URL in whatever app handles it; nothing happens when no app does.
     */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // A start from a context that is not an activity has no task to join, so it needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no app opens " + url);
        }
    }
}
