/*
 * Builds a reusable ObservableTransformer, applied with compose, that runs a stream's subscription
 * work on the IO scheduler and hands its results to the main thread.
 */
package com.quaronia.accurate.weather.rx.transformer;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Subscribes upstream on the IO scheduler and delivers on the main thread.
 */
public class MainThreadTransformer {

    public static <T> ObservableTransformer<T, T> create() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
