package com.netease.nimlib.sdk;

/**
 * Stand-in for the NIM SDK's callback that folds success and failure into one onResult (not
 * served). Success comes with code 200.
 */
public abstract class RequestCallbackWrapper<T> implements RequestCallback<T> {

    public abstract void onResult(int code, T result, Throwable exception);

    @Override
    public void onSuccess(T result) {
        onResult(200, result, null);
    }

    @Override
    public void onFailed(int code) {
        // Without onException, exception is always null here.
        onResult(code, null, null);
    }
}
