package com.dratavan.xchat_android_library.net.rxnet.callback;

/**
 * The result of an asynchronous call: the data, or a code and an error message.
 */
public interface CallBack<T> {

    void onSuccess(T data);

    void onFail(int code, String error);
}
