package com.evveza.im.business.message.entity;

/**
 * Stand-in for the WJ IM SDK's per-message settings (com.evveza.im, not served).
 */
public class MsgSetting {
}
