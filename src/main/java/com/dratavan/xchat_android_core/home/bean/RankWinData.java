/*
 * Holds two user entries, left and right, each a nullable boxed uid plus an avatar.
 */
package com.dratavan.xchat_android_core.home.bean;

import lombok.Data;

@Data
public class RankWinData {
    private UserData left;
    private UserData right;
    @Data
    public static class UserData {
        private Long uid;
        private String avatar;
    }
}
