package com.dratavan.xchat_android_core.auth;

/**
 * The account this app is logged in with.
 */
public class AuthModel {
    private static final AuthModel INSTANCE = new AuthModel();

    private long currentUid;

    public static AuthModel get() {
        return INSTANCE;
    }

    /**
     * 0 while no one is logged in.
     */
    public long getCurrentUid() {
        return currentUid;
    }
}
