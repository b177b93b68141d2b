/*
 * Immutable pair of a text label and an on/off state, both set once in the constructor.
 */
package com.quaronia.accurate.weather.model;

public class LabeledFlag {
    public final String label;
    public final boolean enabled;

    public LabeledFlag(String label, boolean enabled) {
        this.label = label;
        this.enabled = enabled;
    }
}
