/*
 * Holds one member's score, reach time, nickname, picture URL, online flag and list of
 * ContributePkingVo entries, with Lombok supplying the accessors.
 */
package com.dratavan.xchat_android_core.room.pk2.bean;

import java.util.List;

import lombok.Data;

@Data
public class MemberPkingVo {
    private long uid;
    private long score;
    private long reachTime;
    private String nick;
    private String picUrl;
    /**
     * Only the no-argument constructor keeps this true; the full constructor overwrites it. Lombok
     * names the accessors isOnline() and setOnline().
     */
    private boolean isOnline = true;
    private List<ContributePkingVo> contributePkingVos;

    public MemberPkingVo(long uid, long score, long reachTime, String nick, String picUrl, boolean isOnline, List<ContributePkingVo> contributePkingVos) {
        this.uid = uid;
        this.score = score;
        this.reachTime = reachTime;
        this.nick = nick;
        this.picUrl = picUrl;
        this.isOnline = isOnline;
        this.contributePkingVos = contributePkingVos;
    }

    public MemberPkingVo() {
    }
}
