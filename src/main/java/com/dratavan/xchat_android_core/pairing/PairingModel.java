/*
 * Wraps four pairing endpoints in RxJava Singles: paging received likes, liking back, dismissing,
 * and saving pairing data. The list and update calls unwrap the ServiceResult into its data. Like
 * and unlike return the whole ServiceResult, whose code the caller can compare with
 * NUMBER_OF_FINISHED or INFORMATION_NOT_COMPLETION. Each call builds its Api through RxNet when it
 * is invoked.
 */
package com.dratavan.xchat_android_core.pairing;

import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.pairing.bean.PairingLikeTotalInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_core.utils.net.RxNet;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Pairing: the likes the logged-in user has received, liked back (a pair) or dismissed, and the
 * pairing data the server wants complete before a like back.
 */
public class PairingModel {
    /** A like back refused: today's likes are used up. */
    public static final int NUMBER_OF_FINISHED = 3001;
    /** A like back refused: the pairing data is not complete. */
    public static final int INFORMATION_NOT_COMPLETION = 3002;

    private static final PairingModel INSTANCE = new PairingModel();

    public static PairingModel get() {
        return INSTANCE;
    }

    /** A page (from 1) of the likes not answered yet, newest first, with their total. */
    public Single<PairingLikeTotalInfo> getMatchLikeList(int page, int size) {
        // page and size go out as the query parameters page and pageSize.
        return RxNet.create(Api.class).getMatchLikeList(page, size).compose(RxHelper.singleMainResult());
    }

    /** Likes back the like with this id; the server's answer (its code tells why not) on the main thread. */
    public Single<ServiceResult<String>> matchMsgLike(long id) {
        // Only moved to the main thread; the ServiceResult stays whole, code included, instead of
        // being unwrapped.
        return RxNet.create(Api.class).like(id).observeOn(AndroidSchedulers.mainThread());
    }

    /** Dismisses the like with this id. */
    public Single<ServiceResult<String>> matchMsgUnLike(long id) {
        // Like matchMsgLike, the whole ServiceResult is handed back on the main thread.
        return RxNet.create(Api.class).unlike(id).observeOn(AndroidSchedulers.mainThread());
    }

    /** Saves the logged-in user's pairing data: a constellation and a mark. */
    public Single<String> updatePairingData(String constellation, String markName) {
        // Both values go out as the form fields constellation and markName.
        return RxNet.create(Api.class).updateData(constellation, markName).compose(RxHelper.singleMainResult());
    }

    /**
     * Retrofit endpoints relative to RxNet's base URL; the form-encoded POSTs send their arguments
     * as form fields.
     */
    private interface Api {
        @GET("match/like/list")
        Single<ServiceResult<PairingLikeTotalInfo>> getMatchLikeList(@Query("page") int page, @Query("pageSize") int pageSize);

        @FormUrlEncoded
        @POST("match/like")
        Single<ServiceResult<String>> like(@Field("id") long id);

        @FormUrlEncoded
        @POST("match/unlike")
        Single<ServiceResult<String>> unlike(@Field("id") long id);

        @FormUrlEncoded
        @POST("match/data/update")
        Single<ServiceResult<String>> updateData(@Field("constellation") String constellation, @Field("markName") String markName);
    }
}
