package com.netease.nimlib.sdk.msg.model;

/**
 * Stand-in for the NIM SDK's recent contact (not served): a conversation's unread count.
 */
public class RecentContact {

    private final int unreadCount;

    /**
     * The SDK's RecentContact is an interface.
     */
    public RecentContact(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
