/*
 * Immutable event with one int code; there is no equals override, so events are told apart only by
 * reading type.
 */
package com.quaronia.accurate.weather.rx.event;

/**
 * An event on RxBus; type tells events apart. The ad cards post type 0 when their close button
 * is tapped.
 */
public class RxEvent {

    public final int type;

    public RxEvent(int type) {
        this.type = type;
    }
}
