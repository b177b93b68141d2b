/*
 * Condition that always reports itself as unavailable by overriding isAvailable.
 */
package com.quaronia.accurate.weather.state;

public class DisabledCondition extends Condition {

    @Override
    public boolean isAvailable() {
        return false;
    }
}
