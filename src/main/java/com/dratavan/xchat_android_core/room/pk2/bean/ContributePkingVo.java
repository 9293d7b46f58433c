/*
 * Lombok generates the accessors, equals, hashCode and toString for this user id, nickname and
 * picture URL holder.
 */
package com.dratavan.xchat_android_core.room.pk2.bean;

import lombok.Data;

@Data
public class ContributePkingVo {
    private long uid;
    private String nick;
    private String picUrl;

    public ContributePkingVo() {
    }

    public ContributePkingVo(long uid, String nick, String picUrl) {
        this.uid = uid;
        this.nick = nick;
        this.picUrl = picUrl;
    }
}
