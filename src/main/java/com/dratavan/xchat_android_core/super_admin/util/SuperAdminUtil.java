/*
 * Reads the cached login user, so the answer is false before that user has loaded or while the
 * cache holds another account's record.
 */
package com.dratavan.xchat_android_core.super_admin.util;

import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;

public class SuperAdminUtil {

    /** Whether the logged-in user is a platform super admin. */
    public static boolean isSuperAdmin() {
        UserInfo userInfo = UserModel.get().getCacheLoginUserInfo();
        return userInfo != null && userInfo.isSuperAdmin();
    }
}
