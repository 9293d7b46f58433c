/*
 * Holds the logged-in uid and ticket in SharedPreferenceUtils and runs the one-key login. The
 * token is exchanged on the server and the account stored; then the user and wallet are loaded
 * before a LoginEvent goes out. The uid doubles as the login flag, with 0 meaning logged out, and
 * logout writes the same defaults the getters fall back to.
 */
package com.dratavan.xchat_android_core.auth;

import com.dratavan.xchat_android_core.auth.bean.AccountInfo;
import com.dratavan.xchat_android_core.auth.event.LoginEvent;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.pay.PayModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.utils.SharedPreferenceUtils;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_core.utils.net.RxNet;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The account this app is logged in with. It is kept in the settings store, so it survives a
 * restart.
 */
public class AuthModel {
    private static final AuthModel INSTANCE = new AuthModel();

    private static final String KEY_UID = "auth_uid";
    private static final String KEY_TICKET = "auth_ticket";

    public static AuthModel get() {
        return INSTANCE;
    }

    /**
     * 0 while no one is logged in.
     */
    public long getCurrentUid() {
        // The default must be a Long (0L) so the cast holds when nothing is stored; logout stores
        // 0L for the same reason.
        return (Long) SharedPreferenceUtils.get(KEY_UID, 0L);
    }

    public String getTicket() {
        return (String) SharedPreferenceUtils.get(KEY_TICKET, "");
    }

    public boolean isLogin() {
        return getCurrentUid() != 0;
    }

    /**
     * Exchanges a one-key-login token at the server for an account, keeps it, loads the user and
     * the wallet, then posts a LoginEvent. A refused token ends in an error and leaves the login as
     * it was.
     */
    public Single<UserInfo> login(String oneKeyToken) {
        // The wallet result is mapped back to the UserInfo, so the Single yields the user and the
        // wallet call only has to succeed.
        return RxNet.create(Api.class).oneKeyLogin(oneKeyToken)
                .compose(RxHelper.singleMainResult())
                .doOnSuccess(account -> {
                    // Stored before the user and wallet calls, so if either of those fails, the
                    // account stays saved while no LoginEvent is posted.
                    SharedPreferenceUtils.put(KEY_UID, account.getUid());
                    SharedPreferenceUtils.put(KEY_TICKET, account.getTicket());
                })
                .flatMap(account -> UserModel.get().getUserInfoFromServer(account.getUid()))
                .flatMap(userInfo -> PayModel.get().getWalletInfo().map(wallet -> userInfo))
                .doOnSuccess(userInfo -> EventBus.getDefault().post(new LoginEvent()));
    }

    /**
     * Forgets the account this app is logged in with.
     */
    public void logout() {
        SharedPreferenceUtils.put(KEY_UID, 0L);
        SharedPreferenceUtils.put(KEY_TICKET, "");
    }

    private interface Api {
        @FormUrlEncoded
        @POST("acc/oneKeyLogin")
        Single<ServiceResult<AccountInfo>> oneKeyLogin(@Field("token") String token);
    }
}
