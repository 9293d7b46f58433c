/*
 * Pairs one mic slot with the chat-room member on it, adds gender, group type and gift-value data,
 * and orders entries by that gift value.
 */
package com.dratavan.xchat_android_core.bean;

import com.evveza.im.business.chatroom.entity.ChatRoomMember;
import com.dratavan.xchat_android_core.room.giftvalue.bean.GiftValueData;

import lombok.Data;

@Data
public class RoomQueueInfo implements Comparable<RoomQueueInfo> {
    public RoomMicInfo mRoomMicInfo;
    public ChatRoomMember mChatRoomMember;
    public int gender;
    /**
     * Starts as a new object rather than null, since compareTo reads it.
     */
    public GiftValueData giftValueData = new GiftValueData();

    public int groupType;

    public RoomQueueInfo(RoomMicInfo roomMicInfo, ChatRoomMember chatRoomMember) {
        this.mRoomMicInfo = roomMicInfo;
        this.mChatRoomMember = chatRoomMember;
    }

    @Override
    public String toString() {
        // Replaces the Lombok toString and leaves out giftValueData and groupType.
        return "RoomQueueInfo{" +
                "mRoomMicInfo=" + mRoomMicInfo +
                ", mChatRoomMember=" + mChatRoomMember +
                ", gender=" + gender +
                '}';
    }

    @Override
    public int compareTo(RoomQueueInfo compare) {
        // Sorts in ascending order: values 3 and 7 give a negative result, so 3 comes first.
        return Integer.compare(giftValueData.getLdValue().getValue().intValue(),
                compare.giftValueData.getLdValue().getValue().intValue());
    }
}
