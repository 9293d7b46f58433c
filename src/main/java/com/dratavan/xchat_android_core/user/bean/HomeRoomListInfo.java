/*
 * Lombok @Data holder. room embeds a RoomInfo, so serializing this object needs RoomInfo to be
 * Serializable as well, unless room is null.
 */
package com.dratavan.xchat_android_core.user.bean;

import com.dratavan.xchat_android_core.room.bean.RoomInfo;

import java.io.Serializable;

import lombok.Data;

/**
 * A user in a room the home page promotes: the user and the room they are in.
 */
@Data
public class HomeRoomListInfo implements Serializable {
    private long uid;
    private long erbanNo;
    private String nick;
    private String avatar;
    private int gender;
    private String promotionTitle;
    private RoomInfo room;
}
