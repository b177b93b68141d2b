package com.quaronia.accurate.weather.model;

/**
 * State of a resource: successful, error or loading.
 */
public enum ResourceStatus {
    /**
     * Ordinals follow declaration order, so reordering changes ordinal values.
     */
    SUCCESS, ERROR, LOADING
}
