package com.netease.nimlib.sdk.chatroom.model;

import java.util.Map;

import lombok.Getter;
import lombok.Setter;

/**
 * Stand-in for the NIM SDK's chat-room member (not served). The SDK fills it; here the setters do.
 */
@Getter
@Setter
public class ChatRoomMember {
    private String roomId;
    private String account;
    private String nick;
    private String avatar;
    private Map<String, Object> extension;
    private boolean online;
    private boolean inBlackList;
    private boolean muted;
    private boolean valid;
    private long enterTime;
    private long updateTime;
    private boolean tempMuted;
    private long tempMuteDuration;
    private int memberLevel;
    private MemberType memberType = MemberType.NORMAL;
}
