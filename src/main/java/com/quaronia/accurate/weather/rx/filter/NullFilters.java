/*
 * Gives RxJava streams a shared predicate that drops values holding nothing.
 */
package com.quaronia.accurate.weather.rx.filter;

import java.util.Collection;

import io.reactivex.functions.Predicate;

public final class NullFilters {

    private NullFilters() {
    }

    /**
     * Passes values that hold something: null and an empty collection (a Room query that matched
     * no row) are dropped, so a cache miss completes empty.
     */
    public static <T> Predicate<T> notNull() {
        // Only Collection emptiness counts: an empty string or array passes, and null fails before
        // the cast is tried.
        return value -> value != null && !(value instanceof Collection && ((Collection<?>) value).isEmpty());
    }
}
