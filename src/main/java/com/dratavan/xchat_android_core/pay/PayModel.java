/*
 * Keeps the logged-in user's wallet in memory together with the uid it was loaded for, and wraps
 * the purse, charge and bill endpoints. getCurrentWalletInfo answers from memory only when
 * walletUid matches the current uid. Otherwise it starts a load, returns null, and posts
 * GetWalletInfoEvent when the load lands. getWalletInfo and setCurrentWalletInfo overwrite the
 * cached pair directly. Because the cache is tagged with its uid, an account switch never shows
 * the previous user's wallet.
 */
package com.dratavan.xchat_android_core.pay;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.pay.bean.ExchangeParam;
import com.dratavan.xchat_android_core.pay.bean.BillRecord;
import com.dratavan.xchat_android_core.pay.bean.ChargeBean;
import com.dratavan.xchat_android_core.pay.bean.WalletInfo;
import com.dratavan.xchat_android_core.pay.event.UpdateWalletInfoEvent;
import com.dratavan.xchat_android_core.utils.SharedPreferenceUtils;
import com.dratavan.xchat_android_core.pay.event.GetWalletInfoEvent;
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
 * The logged-in user's wallet (gold and diamonds), loaded from the server.
 */
public class PayModel {
    private static final PayModel INSTANCE = new PayModel();

    /**
     * Valid only while walletUid equals the current uid; null before the first load.
     */
    private WalletInfo walletInfo;
    /**
     * The uid the cached wallet belongs to; a current uid of 0 is rejected before it is compared.
     */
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
        // Example: with a wallet loaded for uid 42, calls return at once while 42 stays logged in.
        // After a switch to 57 they start a reload.
        if (uid != 0 && walletUid == uid) {
            return walletInfo;
        }
        if (uid != 0) {
            // Every call without a match starts its own request, even while an earlier one is
            // still running.
            RxNet.create(Api.class).getWallet()
                    .compose(RxHelper.singleMainResult())
                    .subscribe(wallet -> {
                        // Re-checks the uid when the answer arrives, so a load begun for a user
                        // who has since switched or logged out is dropped.
                        if (uid == AuthModel.get().getCurrentUid()) {
                            walletInfo = wallet;
                            walletUid = uid;
                            EventBus.getDefault().post(new GetWalletInfoEvent());
                        }
                    }, throwable -> {
                        // Not loaded: the next call tries again.
                    });
        }
        // Null on each call for a user whose wallet has not landed yet, and always when logged
        // out.
        return null;
    }

    /** Keeps a wallet the server answered as the current one and tells the screens showing it. */
    public void setCurrentWalletInfo(WalletInfo walletInfo) {
        this.walletInfo = walletInfo;
        // Attributed to whoever is logged in when this is called.
        walletUid = AuthModel.get().getCurrentUid();
        // Posts UpdateWalletInfoEvent, while loads started by getCurrentWalletInfo post
        // GetWalletInfoEvent instead.
        EventBus.getDefault().post(new UpdateWalletInfoEvent());
    }

    /** The exchange rate and multiple; the rate is also kept as the stored exchange rate. */
    public Single<ExchangeParam> getExchangeParam() {
        return RxNet.create(Api.class).getExchangeParam().compose(RxHelper.singleMainResult())
                .doOnSuccess(param -> SharedPreferenceUtils.put(SharedPreferenceUtils.EXCHANGE_GOLD_RATE, param.getRate()));
    }

    /** Exchanges diamonds for gold with the encrypted payment password; gives the new wallet. */
    public Single<WalletInfo> exchangeGold(long diamondNum, String paymentPwd) {
        // The returned wallet is not cached here; passing it to setCurrentWalletInfo stores it and
        // tells the screens.
        return RxNet.create(Api.class).exchangeGold(diamondNum, paymentPwd).compose(RxHelper.singleMainResult());
    }

    /** Reloads the logged-in user's wallet from the server and keeps it as the current one. */
    public Single<WalletInfo> getWalletInfo() {
        // The uid is read when the Single is built, so the wallet is stored for the user logged in
        // at that moment; no event is posted.
        long uid = AuthModel.get().getCurrentUid();
        return RxNet.create(Api.class).getWallet().compose(RxHelper.singleMainResult())
                .doOnSuccess(wallet -> {
                    walletInfo = wallet;
                    walletUid = uid;
                });
    }

    /** The recharge products on sale. */
    public Single<List<ChargeBean>> getChargeList() {
        return RxNet.create(Api.class).getChargeList().compose(RxHelper.singleMainResult());
    }

    /** Places an order for a recharge product at the server; gives the order's id to pay. */
    public Single<String> requestCharge(String chargeProdId) {
        // The answer's data is the order id string.
        return RxNet.create(Api.class).requestCharge(chargeProdId).compose(RxHelper.singleMainResult());
    }

    /**
     * The logged-in user's records of one type ("gift": gold gifts, "gold", "crystalGift",
     * "crystal"), income or expense, newest first.
     */
    public Single<List<BillRecord>> getBillRecords(String type, boolean income) {
        // type and income go out as query parameters; income true asks for income records.
        return RxNet.create(Api.class).getBillRecords(type, income).compose(RxHelper.singleMainResult());
    }

    /**
     * Retrofit endpoints relative to RxNet's base URL; GETs pass query parameters and form POSTs
     * pass fields.
     */
    private interface Api {
        @GET("charge/list")
        Single<ServiceResult<List<ChargeBean>>> getChargeList();

        @FormUrlEncoded
        @POST("charge/apply")
        Single<ServiceResult<String>> requestCharge(@Field("chargeProdId") String chargeProdId);

        @GET("bill/record")
        Single<ServiceResult<List<BillRecord>>> getBillRecords(@Query("type") String type,
                @Query("income") boolean income);

        @GET("purse/query")
        Single<ServiceResult<WalletInfo>> getWallet();

        @GET("purse/exchange/param")
        Single<ServiceResult<ExchangeParam>> getExchangeParam();

        @FormUrlEncoded
        @POST("purse/exchange")
        Single<ServiceResult<WalletInfo>> exchangeGold(@Field("diamondNum") long diamondNum,
                @Field("paymentPwd") String paymentPwd);
    }
}
