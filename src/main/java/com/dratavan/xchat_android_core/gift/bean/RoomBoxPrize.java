/*
 * Serializable prize record holding user, room, prize, box and lucky bag fields, with Lombok's
 * @Data generating accessors, equals and toString.
 */
package com.dratavan.xchat_android_core.gift.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class RoomBoxPrize implements Serializable {
    public static int JiaoHuaType = 2;
    private long uid;
    private String nick;
    private long roomUid;
    private String roomTitle;
    private String prizeName;
    private int prizeId;
    private int prizeValue;
    private int prizeNum;
    private String boxTypeStr;
    /**
     * Stays 0 unless set.
     */
    private int activityType = 0;
    private long luckyBagId;
    private String luckyBagName;
    private String sendNick;
    private long sendUid;
    private String content;
}
