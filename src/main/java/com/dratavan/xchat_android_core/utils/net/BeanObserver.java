/*
 * Subclasses supply onSuccess and onErrorMsg. onSubscribe keeps no Disposable, and onError passes
 * on only the throwable's message, which can be null.
 */
package com.dratavan.xchat_android_core.utils.net;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Receives one bean, or the message of the error that stopped it.
 */
public abstract class BeanObserver<T> implements SingleObserver<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        onErrorMsg(e.getMessage());
    }

    public abstract void onErrorMsg(String msg);
}
