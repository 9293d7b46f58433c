/*
 * Immutable carrier of one count, set once through the constructor and read through getUnread.
 */
package com.dratavan.xchat_android_core.user.event;

/**
 * The unread count of the "who likes me" conversation.
 */
public class WhoLikeMeUnReadSumEvent {
    private final int unread;

    public WhoLikeMeUnReadSumEvent(int unread) {
        this.unread = unread;
    }

    public int getUnread() {
        return unread;
    }
}
