package com.netease.nimlib.sdk.chatroom.model;

import java.util.Map;

import lombok.Getter;
import lombok.Setter;

/**
 * Stand-in for the NIM SDK's chat-room info (not served). The SDK fills it; here the setters do.
 * The extension is null for a room that has none.
 */
@Getter
@Setter
public class ChatRoomInfo {
    private String roomId;
    private String name;
    private String announcement;
    private String creator;
    private Map<String, Object> extension;
    private int onlineUserCount;
    private boolean mute;
}
