// Stand-in for the ad library's state holder: it keeps whether the ads were bought away.
package com.litetools.ad.manager;

public class AdStateHolder {

    private static volatile boolean adRemoved;

    public static void setAdRemoved(boolean removed) {
        adRemoved = removed;
    }
}
