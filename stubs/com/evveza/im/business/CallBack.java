package com.evveza.im.business;

/**
 * Stand-in for the WJ IM SDK's result callback (com.evveza.im, not served).
 */
public interface CallBack<S, F> {

    void onSuccess(S s);

    void onFail(F f);
}
