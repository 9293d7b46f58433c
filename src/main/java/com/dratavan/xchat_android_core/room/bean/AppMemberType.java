/*
 * Chat-room roles, each with the fixed int of the IM role list. Store getValue and not the
 * ordinal, since UNKNOWN's ordinal is 5 while its value is 0.
 */
package com.dratavan.xchat_android_core.room.bean;

/**
 * A chat-room member's role; the value is what the IM's role list holds.
 */
public enum AppMemberType {
    OWNER(1),
    MANGER(2),
    NORMAL(3),
    ROBOT(4),
    SUPER_ADMIN(5),
    UNKNOWN(0);

    private final int value;

    AppMemberType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
