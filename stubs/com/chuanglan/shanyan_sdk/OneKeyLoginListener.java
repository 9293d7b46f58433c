package com.chuanglan.shanyan_sdk;

/**
 * Stands in for the ShanYan (闪验) one-key-login SDK's result listener. The real SDK's entry
 * points are obfuscated and the app calls none of them, so this one is named plainly: a token for
 * the app's server to exchange, or a failure code and message.
 */
public interface OneKeyLoginListener {

    void onToken(String token);

    void onFail(int code, String message);
}
