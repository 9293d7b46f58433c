package com.netease.nimlib.sdk;

/**
 * Stand-in for the NIM SDK's observer (not served): told of each event it is registered for.
 */
public interface Observer<T> {

    void onEvent(T t);
}
