/*
 * Supplies a transformer to pass to compose(); each call returns a new one.
 */
package com.quaronia.accurate.weather.rx;

import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * Logs an error of the upstream and completes instead, so subscribers without an error handler
 * never crash; what was emitted before the error still arrives.
 */
public class ErrorHandlingTransformer {

    private static final String TAG = "ErrorHandling";

    public static <T> ObservableTransformer<T, T> create() {
        return upstream -> upstream
                .doOnError(error -> Log.w(TAG, "stream failed", error))
                .onErrorResumeNext(Observable.<T>empty());
    }
}
