package com.netease.nimlib.sdk.msg.constant;

/**
 * Stand-in for the NIM SDK's message direction (not served): sent by this client, or received.
 */
public enum MsgDirectionEnum {
    Out,
    In
}
