/*
 * Wraps the room PK endpoints as Singles built per call through RxNet and unwrapped by
 * RxHelper.singleMainResult, so each one emits on the main thread or fails with the server's
 * message. After a successful read or cancel, the current room's pkStatus is rewritten from the PK
 * status, which keeps the room info in step with what the server last said. popEndPkWindow is the
 * only call that leaves pkStatus alone.
 */
package com.dratavan.xchat_android_core.room.pk2;

import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.pk2.bean.PKEntity;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_core.utils.net.RxNet;

import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * A room's running PK at the server: the current one, cancelling it, its result once it has ended.
 */
public class Pk2Model {
    private static final Pk2Model INSTANCE = new Pk2Model();

    public static Pk2Model get() {
        return INSTANCE;
    }

    /** The PK running in this room, an error when there is none. */
    public Single<PKEntity> getPk(long roomUid) {
        // singleMainResult turns a reply without data into an error, so doOnSuccess runs only with
        // a real PK, and that PK's status sets the room flag.
        return RxNet.create(Api.class).getPk(roomUid).compose(RxHelper.singleMainResult()).doOnSuccess(pk -> setPkStatus(pk.getStatus()));
    }

    /** Cancels the room's PK of this session (room owner or manager only). */
    public Single<String> cancelPk(long roomUid, String pkSession) {
        // The reply's string is not looked at; a successful cancel alone passes STATUE_CANCEL to
        // setPkStatus.
        return RxNet.create(Api.class).cancelPk(roomUid, pkSession).compose(RxHelper.singleMainResult()).doOnSuccess(session -> setPkStatus(PKEntity.Status.STATUE_CANCEL));
    }

    /** The PK of this session with its final scores and result. */
    public Single<PKEntity> getPkResultAfterEnd(String pkSession) {
        return RxNet.create(Api.class).getPkResult(pkSession).compose(RxHelper.singleMainResult()).doOnSuccess(pk -> setPkStatus(pk.getStatus()));
    }

    /** The current room's pkStatus follows the PK read: 1 while it runs, 0 once it has ended or been cancelled. */
    private static void setPkStatus(int pkEntityStatus) {
        // Read once into a local so the null check and the write use the same room; with no
        // current room, nothing is changed.
        RoomInfo room = AvRoomDataManager.get().mCurrentRoomInfo;
        if (room != null) {
            room.setPkStatus(pkEntityStatus == PKEntity.Status.STATUE_START ? 1 : 0);
        }
    }

    /** Tells the server this user has seen the end of the PK of this session. */
    public Single<String> popEndPkWindow(String pkSession) {
        return RxNet.create(Api.class).popEndPkWindow(pkSession).compose(RxHelper.singleMainResult());
    }

    private interface Api {
        @GET("pk/current")
        Single<ServiceResult<PKEntity>> getPk(@Query("roomUid") long roomUid);

        @FormUrlEncoded
        @POST("pk/cancel")
        Single<ServiceResult<String>> cancelPk(@Field("roomUid") long roomUid, @Field("pkSession") String pkSession);

        @GET("pk/result")
        Single<ServiceResult<PKEntity>> getPkResult(@Query("pkSession") String pkSession);

        @FormUrlEncoded
        @POST("pk/popEndWindow")
        Single<ServiceResult<String>> popEndPkWindow(@Field("pkSession") String pkSession);
    }
}
