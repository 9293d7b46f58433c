package com.dratavan.xchat_android_core.radish.signin;

import com.dratavan.xchat_android_core.bean.response.ServiceResult;

import io.reactivex.Single;

/**
 * The daily sign-in.
 */
public interface ISignInModel {

    /** Signs in for today; the server's whole answer, on the main thread. */
    Single<ServiceResult> sign();
}
