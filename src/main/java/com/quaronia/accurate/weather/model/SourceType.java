/*
 * Annotation type that also serves as a holder for two int constants naming a primary and a
 * secondary source.
 */
package com.quaronia.accurate.weather.model;

public @interface SourceType {
    int PRIMARY = 1;
    int SECONDARY = 2;
}
