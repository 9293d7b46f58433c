/*
 * Wraps the follow endpoints fans/islike and fans/like as RxJava Singles, unwrapping each
 * ServiceResult into its data. praise maps its boolean onto the server's type field: 1 to follow,
 * 2 to stop following.
 */
package com.dratavan.xchat_android_core.praise;

import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_core.utils.net.RxNet;

import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Following (praising) users: whether the logged-in user follows one, and following one.
 */
public class PraiseModel {
    private static final PraiseModel INSTANCE = new PraiseModel();

    public static PraiseModel get() {
        return INSTANCE;
    }

    /**
     * The server's boolean for whether the logged-in user follows likedUid.
     */
    public Single<Boolean> isPraised(long likedUid) {
        return RxNet.create(Api.class).isLike(likedUid).compose(RxHelper.singleMainResult());
    }

    /** Follows the user (praise true) or stops following; answers the server's message. */
    public Single<String> praise(long likedUid, boolean praise) {
        // For likedUid 42 and praise false, this posts likedUid=42 with type=2.
        return RxNet.create(Api.class).like(likedUid, praise ? 1 : 2).compose(RxHelper.singleMainResult());
    }

    private interface Api {
        @GET("fans/islike")
        Single<ServiceResult<Boolean>> isLike(@Query("likedUid") long likedUid);

        @FormUrlEncoded
        @POST("fans/like")
        Single<ServiceResult<String>> like(@Field("likedUid") long likedUid, @Field("type") int type);
    }
}
