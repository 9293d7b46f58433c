package com.dratavan.xchat_android_core.user;

import com.dratavan.xchat_android_core.user.bean.UserInfo;

/**
 * The logged-in user's data.
 */
public class UserModel {
    private static final UserModel INSTANCE = new UserModel();

    private UserInfo cacheLoginUserInfo;

    public static UserModel get() {
        return INSTANCE;
    }

    /**
     * The logged-in user as last loaded, or null before that.
     */
    public UserInfo getCacheLoginUserInfo() {
        return cacheLoginUserInfo;
    }
}
