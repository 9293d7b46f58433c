package com.evveza.im.business.chatroom.constant;

/**
 * Stand-in for the WJ IM SDK's reasons for leaving a chat room by force (com.evveza.im, not served).
 */
public enum ChatRoomKickOutReason {
    CHAT_ROOM_INVALID,
    KICK_OUT_BY_PERSON,
    KICK_OUT_BY_CONFLICT_LOGIN,
    BE_BLACKLISTED,
    UNKNOWN
}
