package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.constant.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/**
 * Stand-in for the NIM SDK's message service interface (not served).
 */
public interface MsgService {

    /** No conversation is open: every received message counts as unread. */
    String MSG_CHATTING_ACCOUNT_NONE = null;

    /** The conversation on screen; its received messages do not count as unread. */
    void setChattingAccount(String account, SessionTypeEnum sessionType);

    void clearUnreadCount(String account, SessionTypeEnum sessionType);

    /** The conversation with the account, or null when no message has been sent or received in it. */
    RecentContact queryRecentContact(String account, SessionTypeEnum sessionType);

    /** Sends the message to its session (here kept in the sender's conversation). */
    void sendMessage(IMMessage message, boolean resend);

    /** Up to limit messages of the anchor's session before (QUERY_OLD) or after it, oldest first if asc. */
    List<IMMessage> queryMessageListExBlock(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc);

    /** Sends a custom notification to its session (for P2P, the account in its session id). */
    void sendCustomNotification(CustomNotification notification);
}
