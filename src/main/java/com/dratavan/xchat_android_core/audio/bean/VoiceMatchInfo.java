/*
 * Data holder for one voice clip entry plus its owner's profile details. Lombok @Data generates
 * the accessors, equals, hashCode and toString for the private fields.
 */
package com.dratavan.xchat_android_core.audio.bean;

import lombok.Data;

@Data
public class VoiceMatchInfo {
    private int id;
    private int uid;
    //1是默认，0是非默认
    private boolean defFlag;
    //1：通过；0:等待审核
    private int status;
    private int likeCount;
    private int gender;
    private String voiceUrl;
    private int voiceLength;
    private int piaId;
    private String nick;
    private long birth;
    private String avatar;
    private String location;
}
