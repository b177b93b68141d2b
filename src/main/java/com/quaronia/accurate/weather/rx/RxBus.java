/*
 * A single serialized PublishSubject carries every event, and each toObservable call filters that
 * shared stream by class.
 */
package com.quaronia.accurate.weather.rx;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide event bus: posted events reach the observers subscribed at that moment, filtered by
 * type. Posting is safe from any thread.
 */
public class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    /**
     * toSerialized delivers concurrent onNext calls one at a time; a PublishSubject keeps no past
     * events, so nothing posted before a subscription is replayed.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    /**
     * The posted events that are instances of eventType.
     */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        // ofType also passes instances of subclasses of eventType.
        return bus.ofType(eventType);
    }
}
