package com.evveza.im.business.message.entity;

/**
 * Stand-in for the WJ IM SDK's message attachment type (com.evveza.im, not served).
 */
public interface MsgAttachment {
}
