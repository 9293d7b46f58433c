/*
 * Lombok @Data pair of two users, each given as a uid and an avatar.
 */
package com.dratavan.xchat_android_core.home.bean;

import lombok.Data;

@Data
public class WeekStarWinData {
    //周星
    private long uid;
    private String avatar;
    //周星的老板
    private long bossUid;
    private String bossAvatar;
}
