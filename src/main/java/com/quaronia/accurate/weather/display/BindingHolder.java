/*
 * A lifecycle observer added in the constructor clears the field on ON_DESTROY, so callers must
 * check get() for null whenever the fragment may already be gone.
 */
package com.quaronia.accurate.weather.display;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.v4.app.Fragment;

/**
 * Holds a value, such as a fragment's view binding, for as long as the fragment lives, and lets
 * go of it when the fragment is destroyed; get() returns null after that.
 */
public class BindingHolder<T> {

    private T value;

    public BindingHolder(Fragment fragment, T value) {
        this.value = value;
        fragment.getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void onDestroy() {
                // Only this reference is dropped; the observer stays registered and nothing is
                // called on the value itself.
                BindingHolder.this.value = null;
            }
        });
    }

    public T get() {
        return value;
    }
}
