package com.evveza.im.business.chatroom.entity;

/**
 * Stand-in for the WJ IM SDK's ChatRoomKickOutEvent type (com.evveza.im, not served).
 */
public interface ChatRoomKickOutEvent {
}
