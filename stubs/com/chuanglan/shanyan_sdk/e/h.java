package com.chuanglan.shanyan_sdk.e;

import android.content.Context;
import android.view.View;

/**
 * Stands in for the ShanYan (闪验) one-key-login SDK's click listener of a custom view on its
 * login page. The SDK is only published obfuscated; this keeps the name the app calls
 * ({@code h.a} = the view was tapped).
 */
public interface h {

    void a(Context context, View view);
}
