/*
 * Singleton over the gift endpoints: the sale list, and sending. A send joins the receivers into
 * one comma-separated field and takes the room from AvRoomDataManager. On success, the returned
 * wallet is installed through PayModel, so later reads of the current wallet see the new balance.
 */
package com.dratavan.xchat_android_core.gift;

import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.gift.bean.GiftInfo;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.pay.PayModel;
import com.dratavan.xchat_android_core.pay.bean.WalletInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_core.utils.net.RxNet;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The gifts on sale, and sending one to members of the current room, paid with the sender's gold.
 */
public class GiftModel {

    private static final GiftModel INSTANCE = new GiftModel();

    public static GiftModel get() {
        return INSTANCE;
    }

    public Single<List<GiftInfo>> getGiftList() {
        return RxNet.create(Api.class).getGiftList().compose(RxHelper.singleMainResult());
    }

    /** Sends giftNum of the gift to each receiver in the current room; the sender's new wallet becomes the current one. */
    public Single<WalletInfo> sendGift(int giftId, List<Long> targetUids, int giftNum) {
        StringBuilder uids = new StringBuilder();
        // A comma goes only between ids: [3, 7] becomes 3,7, a single id has no comma, and an
        // empty list sends an empty string.
        for (long uid : targetUids) {
            uids.append(uids.length() == 0 ? "" : ",").append(uid);
        }
        // The room uid is read at call time. setCurrentWalletInfo runs only on success, so a
        // refused gift leaves the stored wallet as it was.
        return RxNet.create(Api.class).sendGift(AvRoomDataManager.get().getRoomUid(), uids.toString(), giftId, giftNum)
                .compose(RxHelper.singleMainResult())
                .doOnSuccess(PayModel.get()::setCurrentWalletInfo);
    }

    private interface Api {
        @GET("gift/list")
        Single<ServiceResult<List<GiftInfo>>> getGiftList();

        @FormUrlEncoded
        @POST("gift/send")
        Single<ServiceResult<WalletInfo>> sendGift(@Field("roomUid") long roomUid, @Field("targetUids") String targetUids,
                @Field("giftId") int giftId, @Field("giftNum") int giftNum);
    }
}
