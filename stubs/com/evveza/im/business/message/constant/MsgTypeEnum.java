package com.evveza.im.business.message.constant;

/**
 * Stand-in for the WJ IM SDK's message kinds (com.evveza.im, not served): the text, attachment
 * and notification that a chat-room message carries.
 */
public enum MsgTypeEnum {
    TEXT,
    CUSTOM,
    NOTIFICATION
}
