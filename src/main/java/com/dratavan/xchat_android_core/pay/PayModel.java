package com.dratavan.xchat_android_core.pay;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.pay.bean.WalletInfo;
import com.dratavan.xchat_android_core.pay.event.GetWalletInfoEvent;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_core.utils.net.RxNet;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Single;
import retrofit2.http.GET;

/**
 * The logged-in user's wallet (gold and diamonds), loaded from the server.
 */
public class PayModel {
    private static final PayModel INSTANCE = new PayModel();

    private WalletInfo walletInfo;
    private long walletUid;

    public static PayModel get() {
        return INSTANCE;
    }

    /**
     * The logged-in user's wallet as last loaded. While none is loaded for that user yet it starts
     * loading it and returns null; a GetWalletInfoEvent tells when it is there. Logged out: null.
     */
    public WalletInfo getCurrentWalletInfo() {
        long uid = AuthModel.get().getCurrentUid();
        if (uid != 0 && walletUid == uid) {
            return walletInfo;
        }
        if (uid != 0) {
            RxNet.create(Api.class).getWallet()
                    .compose(RxHelper.singleMainResult())
                    .subscribe(wallet -> {
                        if (uid == AuthModel.get().getCurrentUid()) {
                            walletInfo = wallet;
                            walletUid = uid;
                            EventBus.getDefault().post(new GetWalletInfoEvent());
                        }
                    }, throwable -> {
                        // Not loaded: the next call tries again.
                    });
        }
        return null;
    }

    private interface Api {
        @GET("purse/query")
        Single<ServiceResult<WalletInfo>> getWallet();
    }
}
