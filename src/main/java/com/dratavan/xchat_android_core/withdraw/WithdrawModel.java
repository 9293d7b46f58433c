/*
 * Each method builds a service through RxNet and unwraps the envelope with singleMainResult, so
 * callers get data on the main thread or an error with the server's message. Only requestExchange
 * inspects the raw envelope first, turning the real-name code into a NotRealNameYetException that
 * callers can tell apart from other failures. The model holds no state, so every call is a fresh
 * request.
 */
package com.dratavan.xchat_android_core.withdraw;

import com.dratavan.xchat_android_core.bank_card.bean.BankCardBean;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.pay.bean.NotRealNameYetException;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_core.utils.net.RxNet;
import com.dratavan.xchat_android_core.withdraw.bean.ExchangerInfo;
import com.dratavan.xchat_android_core.withdraw.bean.WithdrawInfo;
import com.dratavan.xchat_android_core.withdraw.bean.WithdrawRecord;
import com.dratavan.xchat_android_core.withdraw.bean.WithdrwaListInfo;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Withdrawing diamonds as money: the logged-in user's accounts (Alipay, bank cards), the products,
 * the withdrawals and their records, at the server.
 */
public class WithdrawModel {
    private static final WithdrawModel INSTANCE = new WithdrawModel();

    public static WithdrawModel get() {
        return INSTANCE;
    }

    /**
     * A reply with no data arrives as an error, because singleMainResult rejects null data.
     */
    public Single<WithdrawInfo> getWithdrawInfo() {
        return RxNet.create(Api.class).getWithdrawInfo().compose(RxHelper.singleMainResult());
    }

    public Single<List<WithdrwaListInfo>> getWithdrawList() {
        return RxNet.create(Api.class).getWithdrawList().compose(RxHelper.singleMainResult());
    }

    /** The tax rate taken from each withdrawal. */
    public Single<Double> getTaxInfo() {
        // Gson decodes the JSON number straight into the Double; nothing is kept here, so every
        // call fetches the rate again.
        return RxNet.create(Api.class).getTaxInfo().compose(RxHelper.singleMainResult());
    }

    /**
     * Withdraws a product to the account type with the encrypted payment password; the server's
     * real-name answer comes as NotRealNameYetException.
     */
    public Single<ExchangerInfo> requestExchange(long cashProdId, String paymentPwd, int accountType) {
        return RxNet.create(Api.class).requestExchange(cashProdId, paymentPwd, accountType)
                .flatMap(result -> result.getCode() == NotRealNameYetException.CODE
                        ? Single.<ServiceResult<ExchangerInfo>>error(new NotRealNameYetException(result.getMessage()))
                        : Single.just(result))
                .compose(RxHelper.singleMainResult());
    }

    /**
     * Only success or failure matters to the caller, but a success whose data is null still fails
     * through singleMainResult.
     */
    public Single<Object> bindAlipay(String account, String name) {
        return RxNet.create(Api.class).bindAlipay(account, name).compose(RxHelper.singleMainResult());
    }

    public Single<List<BankCardBean>> getBankCards() {
        return RxNet.create(Api.class).getBankCards().compose(RxHelper.singleMainResult());
    }

    public Single<Object> bindBankCard(String bankName, String bankCardNo, String holder) {
        // The bank name, card number and holder go as form fields in the post body.
        return RxNet.create(Api.class).bindBankCard(bankName, bankCardNo, holder).compose(RxHelper.singleMainResult());
    }

    public Single<List<WithdrawRecord>> getWithdrawRecords() {
        return RxNet.create(Api.class).getWithdrawRecords().compose(RxHelper.singleMainResult());
    }

    /**
     * Paths are relative to RxNet's base address. The GET calls carry no parameters beyond the
     * pub_uid and pub_ticket headers that RxNet adds while logged in.
     */
    private interface Api {
        @GET("withDraw/userInfo")
        Single<ServiceResult<WithdrawInfo>> getWithdrawInfo();

        @GET("withDraw/list")
        Single<ServiceResult<List<WithdrwaListInfo>>> getWithdrawList();

        @GET("withDraw/tax")
        Single<ServiceResult<Double>> getTaxInfo();

        @FormUrlEncoded
        @POST("withDraw/exchange")
        Single<ServiceResult<ExchangerInfo>> requestExchange(@Field("cashProdId") long cashProdId,
                @Field("paymentPwd") String paymentPwd, @Field("accountType") int accountType);

        @FormUrlEncoded
        @POST("withDraw/bindAlipay")
        Single<ServiceResult<Object>> bindAlipay(@Field("account") String account, @Field("name") String name);

        @GET("bankcard/list")
        Single<ServiceResult<List<BankCardBean>>> getBankCards();

        @FormUrlEncoded
        @POST("bankcard/bind")
        Single<ServiceResult<Object>> bindBankCard(@Field("bankName") String bankName,
                @Field("bankCardNo") String bankCardNo, @Field("holder") String holder);

        @GET("withDraw/records")
        Single<ServiceResult<List<WithdrawRecord>>> getWithdrawRecords();
    }
}
