/*
 * Helpers that detect, measure and hide the Android navigation bar for an activity;
 * getFullScreenHeight adds getNavigationBarHeight, which asks hasNavigationBar first.
 */
package com.quaronia.accurate.weather.display;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.Display;
import android.view.View;

public class NavBarUtils {

    public static void setSystemUiFlags(Activity activity, int navBar) {
        View decorView = activity.getWindow().getDecorView();
        // Only the value 8 hides the navigation bar; any other value returns without touching the
        // decor view.
        if (8 == navBar) {
            // 隐藏导航栏
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    public static boolean hasNavigationBar(Activity activity) {
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        Point point = new Point();

        Point realPoint = new Point();
        defaultDisplay.getSize(point);
        defaultDisplay.getRealSize(realPoint);

        // A bar is assumed whenever the usable height differs from the real height, e.g. 1794
        // versus 1920 pixels.
        return realPoint.y != point.y;
    }

    public static int getNavigationBarHeight(Activity activity) {
        // Returns 0 without reading resources when no bar is detected.
        if (!hasNavigationBar(activity)) return 0;

        Resources resources = activity.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    public static int getFullScreenHeight(Activity activity) {
        return activity.getWindowManager().getDefaultDisplay().getHeight() + getNavigationBarHeight(activity);
    }
}
