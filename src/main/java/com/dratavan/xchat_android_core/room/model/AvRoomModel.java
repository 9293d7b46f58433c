package com.dratavan.xchat_android_core.room.model;

import com.dratavan.xchat_android_core.audio_engine.AudioEngineManager;
import com.dratavan.xchat_android_core.audio_engine.EngineType;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.bean.CharmValueRankingAward;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_core.utils.net.RxNet;
import com.evveza.im.WJSDK;
import com.evveza.im.business.CallBack;
import com.evveza.im.business.ErrorResult;
import com.evveza.im.business.chatroom.ChatRoomService;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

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
        long uid = AuthModel.get().getCurrentUid();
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
                                emitter.onError(new Exception(errorResult.getErrorMsg()));
                            }
                        })))
                .doOnSuccess(roomInfo -> {
                    AvRoomDataManager.get().mCurrentRoomInfo = roomInfo;
                    IMNetEaseManager.get().observeRoom(uid);
                    AudioEngineManager.get().initRtcEngine(roomInfo.isWjAudio() ? EngineType.TYPE_WJ : EngineType.TYPE_AGORA);
                    AudioEngineManager.get().enterChannel(roomInfo.getUid(), uid);
                });
    }

    /**
     * Leaves the current room: its audio channel and IM chat room, and the server counts this user
     * out. There is no current room afterwards.
     */
    public Single<String> exitRoom() {
        long roomUid = AvRoomDataManager.get().getRoomUid();
        AudioEngineManager.get().leaveChannel();
        WJSDK.getService(ChatRoomService.class).exitChatRoom(AvRoomDataManager.get().getRoomId(), AuthModel.get().getCurrentUid());
        AvRoomDataManager.get().mCurrentRoomInfo = null;
        return RxNet.create(Api.class).userRoomOut(roomUid)
                .compose(RxHelper.singleMainResult());
    }

    /** Reads the charm ranking's awards into AvRoomDataManager.rankingAwardList. */
    public Single<List<CharmValueRankingAward>> getRankingAwards() {
        return RxNet.create(Api.class).getRankingAwards()
                .compose(RxHelper.singleMainResult())
                .doOnSuccess(awards -> AvRoomDataManager.get().rankingAwardList = awards);
    }

    private interface Api {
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
