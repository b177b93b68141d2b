/*
 * Turns each item from origin into Resource.loading, and ends the stream with one
 * Resource.error(null, null) on any error.
 */
package com.quaronia.accurate.weather.repository;

import com.quaronia.accurate.weather.model.Resource;

import io.reactivex.Observable;

public class ResponseHelper {
    static <T> Observable<Resource<T>> wrapResponse(Observable<T> origin) {
        return origin
                .map(Resource::loading)
                .onErrorReturnItem(Resource.error(null, null));
    }
}
