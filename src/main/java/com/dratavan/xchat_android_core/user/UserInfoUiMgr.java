/*
 * A single shared instance holds both fields. Only setters exist here, so callers overwrite uid
 * and value separately and nothing ties the two together.
 */
package com.dratavan.xchat_android_core.user;

import com.dratavan.xchat_android_core.user.bean.UserInfo;

/**
 * The user whose profile the UI shows: the uid and, once loaded, that user's info.
 */
public class UserInfoUiMgr {
    private static final UserInfoUiMgr INSTANCE = new UserInfoUiMgr();

    private long uid;
    private UserInfo value;

    public static UserInfoUiMgr get() {
        return INSTANCE;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setValue(UserInfo value) {
        this.value = value;
    }
}
