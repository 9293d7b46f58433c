/*
 * Lombok data for one entry of RoomContributeDataInfo.rankings; what sumGold counts depends on the
 * ranking type requested.
 */
package com.dratavan.xchat_android_core.room.bean;

import lombok.Data;

/**
 * One user on a room's ranking: the gold of the gifts sent (wealth) or received (charm); hide
 * is set for a noble who goes unseen.
 */
@Data
public class RoomContributeUserInfo {
    private long uid;
    private String nick;
    private String avatar;
    private long sumGold;
    private boolean hide;
}
