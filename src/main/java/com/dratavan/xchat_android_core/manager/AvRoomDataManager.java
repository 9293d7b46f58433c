/*
 * Keeps the single process-wide state of the room this user is in, and other code reads and writes
 * it directly through public fields. IMNetEaseManager.refreshQueue fills mMicQueueMemberMap with
 * one seat per position, and the lookups here scan it by member uid or for a free seat. The owner,
 * manager and room-type checks compare mCurrentRoomInfo with AuthModel's current uid. With no room
 * set they answer false or 0.
 */
package com.dratavan.xchat_android_core.manager;

import android.util.SparseArray;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.RoomQueueInfo;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.bean.CharmValueRankingAward;
import com.evveza.im.business.chatroom.entity.ChatRoomMember;

import java.util.ArrayList;
import java.util.List;

/**
 * The room this user is in: its info and its mic seats by position (-1 is the owner's seat).
 */
public class AvRoomDataManager {
    private static final AvRoomDataManager INSTANCE = new AvRoomDataManager();

    /**
     * Null when this user is in no room; every check below treats null as no room.
     */
    public RoomInfo mCurrentRoomInfo;
    /**
     * Keyed by mic position, and a seat whose mChatRoomMember is null is empty. SparseArray keeps
     * its keys sorted ascending, so index order runs from -1 upward.
     */
    public SparseArray<RoomQueueInfo> mMicQueueMemberMap = new SparseArray<>();
    /** The room's managers, as the chat room tells them. */
    public List<ChatRoomMember> mRoomManagerList = new ArrayList<>();
    /** Whether this user sees gift effects (the room menu turns them on and off). */
    public boolean mIsNeedGiftEffect = true;
    /** Whether the date of the current date room (type 6) has started. */
    public boolean mIsBindDateStarted;
    /** The awards of the charm ranking's first and second (by seq), read on entering a room. */
    public List<CharmValueRankingAward> rankingAwardList = new ArrayList<>();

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
        // Scans seats in key order, so if one uid sat on two seats the lower position is returned.
        for (int i = 0; i < mMicQueueMemberMap.size(); i++) {
            RoomQueueInfo queueInfo = mMicQueueMemberMap.valueAt(i);
            if (queueInfo.mChatRoomMember != null && queueInfo.mChatRoomMember.getUserId() == uid) {
                return mMicQueueMemberMap.keyAt(i);
            }
        }
        // MIN_VALUE rather than -1, because -1 is the owner's seat and a valid answer.
        return Integer.MIN_VALUE;
    }

    /**
     * Accounts are decimal uids as strings: "10086" is looked up as uid 10086. A string that does
     * not parse, null included, throws NumberFormatException and gives false.
     */
    public boolean checkIsOnMicByAccount(String account) {
        try {
            return getMicPosition(Long.parseLong(account)) != Integer.MIN_VALUE;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public boolean isRoomOwner() {
        return mCurrentRoomInfo != null && mCurrentRoomInfo.getUid() == AuthModel.get().getCurrentUid();
    }

    public boolean isOneselfOnMic() {
        return getMicPosition(AuthModel.get().getCurrentUid()) != Integer.MIN_VALUE;
    }

    public RoomQueueInfo getRoomQueueMemberInfoByMicPosition(int micPosition) {
        // Gives null for a position with no entry, such as before refreshQueue has filled the map.
        return mMicQueueMemberMap.get(micPosition);
    }

    /**
     * The lowest mic position from 0 up with no one on it and not locked, or Integer.MAX_VALUE
     * when every one is taken.
     */
    public int findFreePosition() {
        for (int i = 0; i < mMicQueueMemberMap.size(); i++) {
            RoomQueueInfo queueInfo = mMicQueueMemberMap.valueAt(i);
            // A key of 0 or more skips the owner's seat -1, and a seat without mic info counts as
            // unlocked. Example: with seats -1 to 7, 0 and 1 taken and 2 locked, the answer is 3.
            if (mMicQueueMemberMap.keyAt(i) >= 0 && queueInfo.mChatRoomMember == null
                    && (queueInfo.mRoomMicInfo == null || !queueInfo.mRoomMicInfo.isMicLock())) {
                return mMicQueueMemberMap.keyAt(i);
            }
        }
        // MAX_VALUE marks "no free seat"; it differs from every real position and from
        // getMicPosition's MIN_VALUE.
        return Integer.MAX_VALUE;
    }

    public boolean isRoomAdmin() {
        // Compares each manager's user id with the current uid on every call; an empty list gives
        // false.
        for (ChatRoomMember manager : mRoomManagerList) {
            if (manager.getUserId() == AuthModel.get().getCurrentUid()) {
                return true;
            }
        }
        return false;
    }

    /** The owner or a manager of the current room. */
    public boolean isManager() {
        // True for the owner even when the owner is not in mRoomManagerList.
        return isRoomOwner() || isRoomAdmin();
    }

    /** Whether the current room is a CP room (two seats). */
    public boolean isCpRoom() {
        return mCurrentRoomInfo != null && mCurrentRoomInfo.getType() == RoomInfo.ROOMTYPE_CP;
    }

    /** Whether a PK is running in the current room (its pkStatus 1). */
    public boolean isOpenPKMode() {
        return mCurrentRoomInfo != null && mCurrentRoomInfo.getPkStatus() == 1;
    }

    public boolean isOnMic(long uid) {
        // The same test as checkIsOnMicByAccount, taking the uid as a number.
        return getMicPosition(uid) != Integer.MIN_VALUE;
    }

    public boolean isBindDateRoom() {
        return mCurrentRoomInfo != null && mCurrentRoomInfo.getType() == RoomInfo.ROOMTYPE_BIND_DATE;
    }

    public boolean isBindDateStarted() {
        // Also requires a date room, so a mIsBindDateStarted still true from an earlier room gives
        // false in any other room type.
        return isBindDateRoom() && mIsBindDateStarted;
    }
}
