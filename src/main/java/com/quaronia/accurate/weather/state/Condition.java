/*
 * Base availability rule whose isAvailable answers true unless a subclass overrides it.
 */
package com.quaronia.accurate.weather.state;

public abstract class Condition {

    public boolean isAvailable() {
        return true;
    }
}
