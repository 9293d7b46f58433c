package com.dratavan.xchat_android_core.manager;

import android.util.SparseArray;

import com.dratavan.xchat_android_core.bean.RoomQueueInfo;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;

/**
 * The room this user is in: its info and its mic seats by position (-1 is the owner's seat).
 */
public class AvRoomDataManager {
    private static final AvRoomDataManager INSTANCE = new AvRoomDataManager();

    public RoomInfo mCurrentRoomInfo;
    public SparseArray<RoomQueueInfo> mMicQueueMemberMap = new SparseArray<>();

    public static AvRoomDataManager get() {
        return INSTANCE;
    }

    /**
     * The current room's owner uid, 0 when in no room.
     */
    public long getRoomUid() {
        return mCurrentRoomInfo == null ? 0 : mCurrentRoomInfo.getUid();
    }

    /**
     * The current room's id (its IM chat room), 0 when in no room.
     */
    public long getRoomId() {
        return mCurrentRoomInfo == null ? 0 : mCurrentRoomInfo.getRoomId();
    }

    /**
     * The mic position of the member with this uid, or Integer.MIN_VALUE when on no mic.
     */
    public int getMicPosition(long uid) {
        for (int i = 0; i < mMicQueueMemberMap.size(); i++) {
            RoomQueueInfo queueInfo = mMicQueueMemberMap.valueAt(i);
            if (queueInfo.mChatRoomMember != null && queueInfo.mChatRoomMember.getUserId() == uid) {
                return mMicQueueMemberMap.keyAt(i);
            }
        }
        return Integer.MIN_VALUE;
    }

    public boolean checkIsOnMicByAccount(String account) {
        try {
            return getMicPosition(Long.parseLong(account)) != Integer.MIN_VALUE;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
