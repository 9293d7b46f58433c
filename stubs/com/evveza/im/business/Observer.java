package com.evveza.im.business;

/**
 * Stand-in for the WJ IM SDK's observer of what a member receives (com.evveza.im, not served).
 */
public interface Observer<T> {

    void onEvent(T t);
}
