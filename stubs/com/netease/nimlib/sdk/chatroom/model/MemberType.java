package com.netease.nimlib.sdk.chatroom.model;

/**
 * Stand-in for the NIM SDK's chat-room member kinds (not served).
 */
public enum MemberType {
    NORMAL,
    ADMIN,
    CREATOR
}
