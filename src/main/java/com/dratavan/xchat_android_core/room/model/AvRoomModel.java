/*
 * Enters and leaves rooms through a singleton that ties together the server, WJSDK's chat room
 * service and AudioEngineManager. The current room is shared through
 * AvRoomDataManager.mCurrentRoomInfo. enterRoom chains the server check-in, the chat room join and
 * then the local setup, so nothing local changes unless both remote steps succeed. exitRoom tears
 * the local side down at once and then asks the server to count the user out. It also loads the
 * charm ranking awards and starts or lists PKs.
 */
package com.dratavan.xchat_android_core.room.model;

import com.dratavan.xchat_android_core.audio_engine.AudioEngineManager;
import com.dratavan.xchat_android_core.audio_engine.EngineType;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.bean.CharmValueRankingAward;
import com.dratavan.xchat_android_core.room.bean.PkRecordInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_core.utils.net.RxNet;
import com.evveza.im.WJSDK;
import com.evveza.im.business.CallBack;
import com.evveza.im.business.ErrorResult;
import com.evveza.im.business.chatroom.ChatRoomService;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Entering and leaving a room: the server's room, its IM chat room and its audio channel.
 */
public class AvRoomModel {
    private static final AvRoomModel INSTANCE = new AvRoomModel();

    public static AvRoomModel get() {
        return INSTANCE;
    }

    /**
     * Enters the room of this owner uid: the server counts this user in and answers the room, this
     * user joins its IM chat room, it becomes the current room and its audio channel (named by the
     * room uid) is joined with the engine the room uses.
     */
    public Single<RoomInfo> enterRoom(long roomUid) {
        // Read when enterRoom is called and used for the chat room, the observer and the channel,
        // even if the login changes before the answers arrive.
        long uid = AuthModel.get().getCurrentUid();
        // Nothing is sent until the Single is subscribed; the server's RoomInfo is unwrapped and
        // handed on to the chat room join.
        return RxNet.create(Api.class).userRoomIn(roomUid)
                .compose(RxHelper.singleMainResult())
                .flatMap(roomInfo -> Single.<RoomInfo>create(emitter -> WJSDK.getService(ChatRoomService.class)
                        .enterChatRoom(roomInfo.getRoomId(), uid, new CallBack<Void, ErrorResult>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                emitter.onSuccess(roomInfo);
                            }

                            @Override
                            public void onFail(ErrorResult errorResult) {
                                // A failed join becomes an error carrying the IM's message and
                                // skips doOnSuccess. No current room is set and no audio starts,
                                // though the server has already counted the user in.
                                emitter.onError(new Exception(errorResult.getErrorMsg()));
                            }
                        })))
                .doOnSuccess(roomInfo -> {
                    // Runs only after both the server and the chat room succeeded; the current
                    // room is set before observing and audio start.
                    AvRoomDataManager.get().mCurrentRoomInfo = roomInfo;
                    IMNetEaseManager.get().observeRoom(uid);
                    // isWjAudio picks TYPE_WJ, otherwise the other engine type. The channel is
                    // named by the room's owner uid, not its room id, and joined as this user.
                    AudioEngineManager.get().initRtcEngine(roomInfo.isWjAudio() ? EngineType.TYPE_WJ : EngineType.TYPE_AGORA);
                    AudioEngineManager.get().enterChannel(roomInfo.getUid(), uid);
                });
    }

    /**
     * Leaves the current room: its audio channel and IM chat room, and the server counts this user
     * out. There is no current room afterwards.
     */
    public Single<String> exitRoom() {
        // The room uid here and the room id below are both read before mCurrentRoomInfo is set to
        // null.
        long roomUid = AvRoomDataManager.get().getRoomUid();
        // Leaving the audio channel and the chat room and clearing the current room happen at the
        // call. Only the server count-out waits for a subscriber, and its failure leaves the local
        // side already out.
        AudioEngineManager.get().leaveChannel();
        WJSDK.getService(ChatRoomService.class).exitChatRoom(AvRoomDataManager.get().getRoomId(), AuthModel.get().getCurrentUid());
        AvRoomDataManager.get().mCurrentRoomInfo = null;
        return RxNet.create(Api.class).userRoomOut(roomUid)
                .compose(RxHelper.singleMainResult());
    }

    /** Reads the charm ranking's awards into AvRoomDataManager.rankingAwardList. */
    public Single<List<CharmValueRankingAward>> getRankingAwards() {
        // The list is stored only on success; an error leaves the previous list in place.
        return RxNet.create(Api.class).getRankingAwards()
                .compose(RxHelper.singleMainResult())
                .doOnSuccess(awards -> AvRoomDataManager.get().rankingAwardList = awards);
    }

    /**
     * Starts a PK in the room of this user: type 1 between the members (uids joined by commas),
     * type 2 between the red and the blue team, for 1 to 60 minutes. Answers the server's result.
     */
    public Single<ServiceResult<String>> startPk(long uid, String title, long roomId, int type, int minutes, String uids, String redUids, String blueUids) {
        // Not unwrapped: the whole ServiceResult comes back, delivered on the main thread, so the
        // caller reads the server's code and message. minutes goes out as the duration field.
        return RxNet.create(Api.class).startPk(uid, title, roomId, type, minutes, uids, redUids, blueUids)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** One page (from 1) of the ended PKs of one type in a room that this user took part in. */
    public Single<List<PkRecordInfo>> getPkRecord(long uid, long roomUid, int type, int page, int pageSize) {
        return RxNet.create(Api.class).getPkRecord(uid, roomUid, type, page, pageSize)
                .compose(RxHelper.singleMainResult());
    }

    private interface Api {
        @FormUrlEncoded
        @POST("pk/start")
        Single<ServiceResult<String>> startPk(@Field("uid") long uid, @Field("title") String title, @Field("roomId") long roomId, @Field("type") int type,
                                              @Field("duration") int minutes, @Field("uids") String uids, @Field("redUids") String redUids, @Field("blueUids") String blueUids);

        @GET("pk/record")
        Single<ServiceResult<List<PkRecordInfo>>> getPkRecord(@Query("uid") long uid, @Query("roomUid") long roomUid, @Query("type") int type,
                                                             @Query("page") int page, @Query("pageSize") int pageSize);

        @GET("charm/rankingAward")
        Single<ServiceResult<List<CharmValueRankingAward>>> getRankingAwards();

        @FormUrlEncoded
        @POST("userroom/in")
        Single<ServiceResult<RoomInfo>> userRoomIn(@Field("roomUid") long roomUid);

        @FormUrlEncoded
        @POST("userroom/out")
        Single<ServiceResult<String>> userRoomOut(@Field("roomUid") long roomUid);
    }
}
