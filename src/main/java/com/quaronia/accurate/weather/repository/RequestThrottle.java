/*
 * Records, for each key, the elapsed-realtime moment it last let a request through, and compares
 * the current moment with it. That clock counts from boot and includes deep sleep, so a change of
 * the wall clock can't open or close a window early.
 */
package com.quaronia.accurate.weather.repository;

import android.os.SystemClock;
import android.support.v4.util.ArrayMap;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Lets a request with a given key through at most once per time window, so cached weather is
 * refetched only after the window has passed. Kept in memory only: after a restart every key is
 * let through once.
 */
public class RequestThrottle {

    /**
     * The throttle of the weather requests: one fetch per key every 15 minutes.
     */
    public static final RequestThrottle throttle = new RequestThrottle(15, TimeUnit.MINUTES);

    private final long windowMillis;

    /**
     * Entries are never removed, so the map grows by one entry per distinct key; the synchronized
     * tryAcquire guards it.
     */
    private final Map<String, Long> lastAcquired = new ArrayMap<>();

    RequestThrottle(long window, TimeUnit unit) {
        this.windowMillis = unit.toMillis(window);
    }

    /**
     * True, and the key's window starts anew, when the key was never let through or its window
     * has passed; false otherwise.
     */
    public synchronized boolean tryAcquire(String key) {
        long now = SystemClock.elapsedRealtime();
        Long last = lastAcquired.get(key);
        // Example with the 15-minute window of 900,000 ms: after an acquire at 1,000,000 ms, a
        // call at 1,899,999 is refused and one at 1,900,000 passes, because the test is >=.
        if (last == null || now - last >= windowMillis) {
            lastAcquired.put(key, now);
            return true;
        }
        return false;
    }
}
