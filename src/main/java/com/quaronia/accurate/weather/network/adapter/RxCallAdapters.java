package com.quaronia.accurate.weather.network.adapter;

import retrofit2.CallAdapter;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Call adapters of the weather API client.
 */
public class RxCallAdapters {

    /**
     * Lets the API interface return RxJava 2 types; calls run on the subscribing thread.
     */
    public static CallAdapter.Factory create() {
        return RxJava2CallAdapterFactory.create();
    }
}
