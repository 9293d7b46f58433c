/*
 * Asks the server for the current room's day or week ranking, using the room uid AvRoomDataManager
 * holds at call time.
 */
package com.dratavan.xchat_android_core.room.model;

import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.bean.RoomContributeDataInfo;
import com.dratavan.xchat_android_core.utils.net.RxNet;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The current room's rankings from the server, answered on the main thread.
 */
public class RoomContributeListModel {

    /**
     * @param type     1 wealth (gifts sent in the room), 2 charm (gifts received)
     * @param dataType "day" or "week"
     */
    public Single<ServiceResult<RoomContributeDataInfo>> getSingleRoomRanking(int type, String dataType) {
        // The ServiceResult is not unwrapped, so the caller checks the server's code itself; only
        // the delivery is moved to the main thread.
        return RxNet.create(Api.class).getRanking(AvRoomDataManager.get().getRoomUid(), type, dataType)
                .observeOn(AndroidSchedulers.mainThread());
    }

    private interface Api {
        @GET("roomctrb/queryByType")
        Single<ServiceResult<RoomContributeDataInfo>> getRanking(@Query("roomUid") long roomUid, @Query("type") int type,
                @Query("dataType") String dataType);
    }
}
