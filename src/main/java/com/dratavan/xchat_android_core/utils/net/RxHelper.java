package com.dratavan.xchat_android_core.utils.net;

import android.content.Context;

import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Two transformers for Singles: one ties a stream to a screen's lifecycle, the other turns a
 * server envelope into its data.
 */
public class RxHelper {

    /**
     * Ends the stream with the screen's lifecycle when the context is an Rx lifecycle screen;
     * any other context leaves the stream as it is.
     */
    public static <T> SingleTransformer<T, T> bindContext(Context context) {
        return upstream -> context instanceof LifecycleProvider
                ? upstream.compose(((LifecycleProvider<?>) context).<T>bindToLifecycle())
                : upstream;
    }

    /**
     * Unwraps a server answer on the main thread: its data on success, otherwise an error carrying
     * the server's message.
     */
    public static <T> SingleTransformer<ServiceResult<T>, T> singleMainResult() {
        return upstream -> upstream
                .flatMap(result -> result.isSuccess() && result.getData() != null
                        ? Single.just(result.getData())
                        : Single.<T>error(new Exception(result.getMessage())))
                .observeOn(AndroidSchedulers.mainThread());
    }
}
