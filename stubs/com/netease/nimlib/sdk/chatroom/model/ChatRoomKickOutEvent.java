package com.netease.nimlib.sdk.chatroom.model;

import java.util.Map;

import lombok.Getter;
import lombok.Setter;

/**
 * Stand-in for the NIM SDK's event of being put out of a chat room (not served). The SDK fills
 * it; here the setters do.
 */
@Getter
@Setter
public class ChatRoomKickOutEvent {
    private String roomId;
    private ChatRoomKickOutReason reason;
    private Map<String, Object> extension;

    public enum ChatRoomKickOutReason {
        CHAT_ROOM_INVALID,
        KICK_OUT_BY_MANAGER,
        KICK_OUT_BY_CONFLICT_LOGIN,
        BE_BLACKLISTED,
        UNKNOWN
    }
}
