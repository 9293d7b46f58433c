package com.evveza.im.business.chatroom.entity;

/**
 * Stand-in for the WJ IM SDK's ChatRoomInfo type (com.evveza.im, not served).
 */
public interface ChatRoomInfo {
}
