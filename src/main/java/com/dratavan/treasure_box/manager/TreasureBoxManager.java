/*
 * Wraps the box endpoints as RxJava Singles for the two box kinds. Both kinds share the same key,
 * open, prize pool and record paths and differ only in the type sent and the result class parsed.
 * Every call builds its Retrofit interface through RxNet and passes the reply through result(),
 * which unwraps the ServiceResult envelope and delivers the data or an error on the Android main
 * thread. The class keeps no state of its own, so its calls may be made in any order.
 */
package com.dratavan.treasure_box.manager;

import com.dratavan.treasure_box.bean.HonourBuyKeyResultInfo;
import com.dratavan.treasure_box.bean.HonourKeyInfo;
import com.dratavan.treasure_box.bean.KeyInfo;
import com.dratavan.treasure_box.bean.OpenBoxHonourResult;
import com.dratavan.treasure_box.bean.OpenBoxResult;
import com.dratavan.treasure_box.bean.PrizeItem;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.exception.FailReasonException;
import com.dratavan.xchat_android_core.utils.net.RxNet;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The treasure boxes (type 1) and the honour boxes (type 2, opened in a room): keys bought with
 * gold, boxes opened for prizes drawn from the server's pool, the pool and the prize records.
 * A refusal arrives as a {@link FailReasonException} with the server's code.
 */
public class TreasureBoxManager {
    /**
     * Sent as the type parameter. getKeyInfo and openBox fix TYPE_BOX, and the honour methods fix
     * TYPE_HONOUR. buyKey, getPrizePool and getPrizeRecords take the type from the caller.
     */
    public static final int TYPE_BOX = 1;
    public static final int TYPE_HONOUR = 2;

    private static final TreasureBoxManager INSTANCE = new TreasureBoxManager();

    public static TreasureBoxManager getInstance() {
        return INSTANCE;
    }

    public Single<KeyInfo> getKeyInfo() {
        // Queries with uid 0 rather than a specific user's id.
        return RxNet.create(Api.class).getKeyInfo(TYPE_BOX, 0).compose(result());
    }

    public Single<OpenBoxResult> openBox(int num, boolean auto) {
        // roomUid is always 0 here, since only honour box openings name a room; num and auto go
        // through as form fields.
        return RxNet.create(Api.class).openBox(TYPE_BOX, num, auto, 0).compose(result());
    }

    /** Buys keys of a box type; the keys and the gold after it. */
    public Single<KeyInfo> buyKey(int type, int num) {
        return RxNet.create(Api.class).buyKey(type, num).compose(result());
    }

    public Single<HonourKeyInfo> getHonourKeyInfo(long uid) {
        return RxNet.create(Api.class).getHonourKeyInfo(TYPE_HONOUR, uid).compose(result());
    }

    /** Opens honour boxes in the room of roomUid (the logged-in account's uid and ticket go in the headers too). */
    public Single<OpenBoxHonourResult> openHonourBox(long uid, boolean auto, long roomUid, int num, String ticket) {
        // One request opens num honour boxes with type 2 in the room given by roomUid.
        return RxNet.create(Api.class).openHonourBox(TYPE_HONOUR, num, auto, roomUid).compose(result());
    }

    public Single<HonourBuyKeyResultInfo> buyHonourKey(int num) {
        return RxNet.create(Api.class).buyHonourKey(TYPE_HONOUR, num).compose(result());
    }

    /** The prizes a box type can give, the jackpot first. */
    public Single<List<PrizeItem>> getPrizePool(int type) {
        return RxNet.create(Api.class).getPrizePool(type).compose(result());
    }

    /** The logged-in user's prizes from a box type, newest first. */
    public Single<List<PrizeItem>> getPrizeRecords(int type) {
        return RxNet.create(Api.class).getPrizeRecords(type).compose(result());
    }

    /**
     * An answer counts only when its code is 200 and its data is non-null, so a 200 with null data
     * still fails. A failure carries the server's message and code: code 2103 yields a
     * FailReasonException whose getCode() is 2103. observeOn then moves both outcomes to the main
     * thread.
     */
    private static <T> SingleTransformer<ServiceResult<T>, T> result() {
        return upstream -> upstream
                .flatMap(r -> r.isSuccess() && r.getData() != null ? Single.just(r.getData())
                        : Single.<T>error(new FailReasonException(r.getMessage(), r.getCode())))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Retrofit declarations. The two box kinds hit the same paths, and the methods are duplicated
     * only so that each parses into its own result class.
     */
    private interface Api {
        @GET("box/key")
        Single<ServiceResult<KeyInfo>> getKeyInfo(@Query("type") int type, @Query("uid") long uid);

        @GET("box/key")
        Single<ServiceResult<HonourKeyInfo>> getHonourKeyInfo(@Query("type") int type, @Query("uid") long uid);

        @FormUrlEncoded
        @POST("box/buyKey")
        Single<ServiceResult<KeyInfo>> buyKey(@Field("type") int type, @Field("num") int num);

        @FormUrlEncoded
        @POST("box/buyKey")
        Single<ServiceResult<HonourBuyKeyResultInfo>> buyHonourKey(@Field("type") int type, @Field("num") int num);

        @FormUrlEncoded
        @POST("box/open")
        Single<ServiceResult<OpenBoxResult>> openBox(@Field("type") int type, @Field("num") int num,
                @Field("auto") boolean auto, @Field("roomUid") long roomUid);

        @FormUrlEncoded
        @POST("box/open")
        Single<ServiceResult<OpenBoxHonourResult>> openHonourBox(@Field("type") int type, @Field("num") int num,
                @Field("auto") boolean auto, @Field("roomUid") long roomUid);

        @GET("box/prizes")
        Single<ServiceResult<List<PrizeItem>>> getPrizePool(@Query("type") int type);

        @GET("box/records")
        Single<ServiceResult<List<PrizeItem>>> getPrizeRecords(@Query("type") int type);
    }
}
