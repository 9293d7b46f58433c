/*
 * Keeps one cached wallet, together with the uid it belongs to, in a process-wide singleton.
 * getRadishWalletInfo is the only entry point. On each call it reads AuthModel's current uid and
 * either answers the cache or sends a new request through a Retrofit Api. The request callback
 * writes both fields together and then posts on the default EventBus.
 */
package com.dratavan.xchat_android_core.radish;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.radish.event.RadishWalletInfoUpdateEvent;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_core.utils.net.RxNet;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Single;
import retrofit2.http.GET;

/**
 * The logged-in user's radish (crystal) wallet, loaded from the server.
 */
public class RadishModel {
    private static final RadishModel INSTANCE = new RadishModel();

    private RadishWalletInfo radishWalletInfo;
    /**
     * The uid the cached wallet was loaded for; it starts at 0 and changes only when an answer is
     * stored.
     */
    private long walletUid;

    public static RadishModel get() {
        return INSTANCE;
    }

    /**
     * The logged-in user's radish wallet as last loaded. While none is loaded for that user yet it
     * starts loading it and returns null; a RadishWalletInfoUpdateEvent tells when it is there.
     * Logged out: null.
     */
    public RadishWalletInfo getRadishWalletInfo() {
        long uid = AuthModel.get().getCurrentUid();
        // The uid != 0 test keeps the starting walletUid of 0 from counting as a loaded wallet for
        // a logged-out state.
        if (uid != 0 && walletUid == uid) {
            return radishWalletInfo;
        }
        if (uid != 0) {
            RxNet.create(Api.class).getRadishWallet()
                    .compose(RxHelper.singleMainResult())
                    .subscribe(wallet -> {
                        // If the login changed while the request ran, the answer is dropped, so
                        // one user's wallet is never stored under another user's uid.
                        if (uid == AuthModel.get().getCurrentUid()) {
                            radishWalletInfo = wallet;
                            walletUid = uid;
                            EventBus.getDefault().post(new RadishWalletInfoUpdateEvent());
                        }
                    }, throwable -> {
                        // Not loaded: the next call tries again.
                    });
        }
        return null;
    }

    private interface Api {
        @GET("radish/wallet")
        Single<ServiceResult<RadishWalletInfo>> getRadishWallet();
    }
}
