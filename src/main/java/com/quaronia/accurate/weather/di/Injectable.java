package com.quaronia.accurate.weather.di;

/**
 * Marker for fragments that get injected once the fragment manager of their
 * hosting FragmentActivity reports them as created.
 */
public interface Injectable {
}
