package com.dratavan.xchat_android_library.bus;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The app's event bus: a posted event reaches every subscriber of its class; a sticky subscriber
 * first gets the last event of its class posted before it subscribed.
 */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();

    private final Subject<Object> bus = PublishSubject.create().toSerialized();
    private final Map<Class<?>, Object> lastEvents = new ConcurrentHashMap<>();

    public static RxBus get() {
        return INSTANCE;
    }

    public void post(Object event) {
        lastEvents.put(event.getClass(), event);
        bus.onNext(event);
    }

    public <T> Observable<T> toObservableSticky(Class<T> eventType) {
        Object last = lastEvents.get(eventType);
        Observable<T> events = bus.ofType(eventType);
        return last == null ? events : events.startWith(eventType.cast(last));
    }
}
