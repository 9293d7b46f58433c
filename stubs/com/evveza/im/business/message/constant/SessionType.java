package com.evveza.im.business.message.constant;

/**
 * Stand-in for the WJ IM SDK's session kinds (com.evveza.im, not served).
 */
public enum SessionType {
    CHAT_ROOM
}
