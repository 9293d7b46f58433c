package com.dratavan.xchat_android_core.user;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_core.utils.net.RxNet;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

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
     * The logged-in user as last loaded, or null before that (or once another account is logged
     * in).
     */
    public UserInfo getCacheLoginUserInfo() {
        UserInfo info = cacheLoginUserInfo;
        return info != null && info.getUid() == AuthModel.get().getCurrentUid() ? info : null;
    }

    /**
     * Loads a user from the server; the logged-in user is kept as the cached login user.
     */
    public Single<UserInfo> getUserInfoFromServer(long uid) {
        return RxNet.create(Api.class).getUserInfo(uid)
                .compose(RxHelper.singleMainResult())
                .doOnSuccess(userInfo -> {
                    if (userInfo.getUid() == AuthModel.get().getCurrentUid()) {
                        cacheLoginUserInfo = userInfo;
                    }
                });
    }

    private interface Api {
        @GET("user/get")
        Single<ServiceResult<UserInfo>> getUserInfo(@Query("queryUid") long uid);
    }
}
