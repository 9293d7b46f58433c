package com.netease.nimlib.sdk;

/**
 * Stand-in for the NIM SDK's request callback (not served).
 */
public interface RequestCallback<T> {

    void onSuccess(T result);

    /**
     * The SDK also declares onException(Throwable), which is absent here.
     */
    void onFailed(int code);
}
