package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Stand-in for the NIM SDK's message builder (not served).
 */
public class MessageBuilder {

    /** A text message from this client to the session. */
    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        // sessionType is dropped here; the SDK's message keeps it (getSessionType).
        return new IMMessage(sessionId, MsgDirectionEnum.Out, text, System.currentTimeMillis());
    }

    /** A message with no content at the given time, an anchor for queries. */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        return new IMMessage(sessionId, MsgDirectionEnum.Out, null, time);
    }
}
