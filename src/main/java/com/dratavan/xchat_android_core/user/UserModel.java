/*
 * Talks to the user endpoints through per-call RxNet services and unwraps each reply with
 * singleMainResult, so results arrive on the main thread and failures carry the server's message.
 * The shared state is cacheLoginUserInfo: getUserInfoFromServer and updateNick write it, and
 * getCacheLoginUserInfo hands it out only while its uid matches AuthModel's current uid. bindPhone
 * and verifyPhone chain a reload after their write, so the caller receives the refreshed account.
 */
package com.dratavan.xchat_android_core.user;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.user.event.CurrentUserInfoCompleteEvent;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_core.utils.net.RxNet;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The logged-in user's data.
 */
public class UserModel {
    private static final UserModel INSTANCE = new UserModel();

    /**
     * Written from doOnSuccess, which singleMainResult places on the main thread. It is never set
     * back to null here; the uid check in the getter does that job.
     */
    private UserInfo cacheLoginUserInfo;

    public static UserModel get() {
        return INSTANCE;
    }

    /**
     * The logged-in user as last loaded, or null before that (or once another account is logged
     * in).
     */
    public UserInfo getCacheLoginUserInfo() {
        // Copied to a local so the check and the return see the same object. A stale entry yields
        // null, e.g. a cached uid of 5 while the current uid is 7.
        UserInfo info = cacheLoginUserInfo;
        return info != null && info.getUid() == AuthModel.get().getCurrentUid() ? info : null;
    }

    /** The logged-in user's avatar as last loaded, or null. */
    public String getAvatar() {
        UserInfo info = getCacheLoginUserInfo();
        return info == null ? null : info.getAvatar();
    }

    /**
     * Loads a user from the server; the logged-in user is kept as the cached login user.
     */
    public Single<UserInfo> getUserInfoFromServer(long uid) {
        return RxNet.create(Api.class).getUserInfo(uid)
                .compose(RxHelper.singleMainResult())
                .doOnSuccess(userInfo -> {
                    // Only the logged-in user's own record replaces the cache; loading other
                    // profiles leaves it alone.
                    if (userInfo.getUid() == AuthModel.get().getCurrentUid()) {
                        cacheLoginUserInfo = userInfo;
                    }
                });
    }

    /**
     * Always goes to the server; this path has no cache lookup, even for the logged-in uid.
     */
    public Single<UserInfo> getUserInfo(long uid) {
        return getUserInfoFromServer(uid);
    }

    /**
     * Saves the logged-in user's new nick at the server; the saved user is kept as the cached login
     * user and the screens showing it are told.
     */
    public Single<UserInfo> updateNick(String nick) {
        return RxNet.create(Api.class).updateNick(nick)
                .compose(RxHelper.singleMainResult())
                .doOnSuccess(userInfo -> {
                    // Unlike getUserInfoFromServer, there is no uid check here, so the reply is
                    // taken as the logged-in user's. The event is posted after the cache write, so
                    // subscribers that read the cache see the saved record.
                    cacheLoginUserInfo = userInfo;
                    EventBus.getDefault().post(new CurrentUserInfoCompleteEvent());
                });
    }

    /**
     * Reports a user at the server for a reason (its number in the report screen's list); the
     * type names where in the app the report comes from. Gives the report's id.
     */
    public Single<Long> reportUser(long uid, String type, int reason) {
        return RxNet.create(Api.class).reportUser(uid, type, reason).compose(RxHelper.singleMainResult());
    }

    /** Whom a user follows (attention true), or who follows the user. */
    public Single<List<UserInfo>> getFansList(long uid, boolean attention) {
        Api api = RxNet.create(Api.class);
        // The flag picks the endpoint, fans/following when true and fans/fanslist when false; both
        // replies decode to the same list type.
        return (attention ? api.getFollowing(uid) : api.getFans(uid)).compose(RxHelper.singleMainResult());
    }

    /** Binds a phone number to the logged-in account, then reloads the account. */
    public Single<UserInfo> bindPhone(String phone) {
        return RxNet.create(Api.class).bindPhone(phone).compose(RxHelper.singleMainResult())
                .flatMap(ok -> getUserInfoFromServer(AuthModel.get().getCurrentUid()));
    }

    /**
     * Checks a number against the logged-in account's bound one and, given a payment password,
     * sets it; then reloads the account.
     */
    public Single<UserInfo> verifyPhone(String phone, String paymentPwd) {
        return RxNet.create(Api.class).verifyPhone(phone, paymentPwd).compose(RxHelper.singleMainResult())
                .flatMap(ok -> getUserInfoFromServer(AuthModel.get().getCurrentUid()));
    }

    /** Checks the encrypted payment password at the server; gives its answer. */
    public Single<String> verifyPaymentPassword(String paymentPwd) {
        return RxNet.create(Api.class).verifyPaymentPassword(paymentPwd).compose(RxHelper.singleMainResult());
    }

    /**
     * Turns teen mode on (type 1, setting the encrypted password) or off (type 0, taking it) at the
     * server; gives its answer.
     */
    public Single<String> openOrClosePatriarchMode(String password, int type) {
        return RxNet.create(Api.class).openOrClosePatriarchMode(password, type).compose(RxHelper.singleMainResult());
    }

    private interface Api {
        @FormUrlEncoded
        @POST("user/parentMode")
        Single<ServiceResult<String>> openOrClosePatriarchMode(@Field("password") String password, @Field("type") int type);

        @FormUrlEncoded
        @POST("user/paymentPwd/check")
        Single<ServiceResult<String>> verifyPaymentPassword(@Field("paymentPwd") String paymentPwd);

        @GET("fans/following")
        Single<ServiceResult<List<UserInfo>>> getFollowing(@Query("uid") long uid);

        @GET("fans/fanslist")
        Single<ServiceResult<List<UserInfo>>> getFans(@Query("uid") long uid);

        @FormUrlEncoded
        @POST("user/phone/bind")
        Single<ServiceResult<Object>> bindPhone(@Field("phone") String phone);

        @FormUrlEncoded
        @POST("user/phone/verify")
        Single<ServiceResult<Object>> verifyPhone(@Field("phone") String phone, @Field("paymentPwd") String paymentPwd);

        @FormUrlEncoded
        @POST("user/v2/update")
        Single<ServiceResult<UserInfo>> updateNick(@Field("nick") String nick);

        @FormUrlEncoded
        @POST("user/report")
        Single<ServiceResult<Long>> reportUser(@Field("reportUid") long uid, @Field("type") String type, @Field("reason") int reason);

        @GET("user/get")
        Single<ServiceResult<UserInfo>> getUserInfo(@Query("queryUid") long uid);
    }
}
