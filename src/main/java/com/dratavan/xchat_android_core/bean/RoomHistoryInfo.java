/*
 * Serializable record of one room history entry with its owner uid, room id, title, avatar and
 * validity flag, and Lombok-generated accessors, equals and hashCode.
 */
package com.dratavan.xchat_android_core.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class RoomHistoryInfo implements Serializable {

    /**
     * roomUid : 22199813
     * roomId : 52285667
     * title : bbbbbb
     * avatar : http://192.168.31.87:8081/f21d2e7c-d83b-4112-aa9a-7f9ca0cebd6e.head_img.jpg
     * valid : false
     */

    private long roomUid;
    private long roomId;
    private String title;
    private String avatar;
    private boolean valid;
}
