package com.dratavan.xchat_android_library.bus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * An event bus whose subscriptions are kept in the subscriber's CompositeDisposable, so they end
 * with it.
 */
public class RxEventBus {
    private static final Subject<Object> BUS = PublishSubject.create().toSerialized();

    /** The events of this class posted from now on go to the consumer. */
    public static <T> void register(Class<T> eventType, CompositeDisposable disposables, Consumer<T> consumer) {
        disposables.add(BUS.ofType(eventType).subscribe(consumer));
    }
}
