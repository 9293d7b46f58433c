package com.evveza.im.business.chatroom.entity;

/**
 * Stand-in for the WJ IM SDK's ChatRoomNotification type (com.evveza.im, not served).
 */
public interface ChatRoomNotification {
}
