package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;

/**
 * Stand-in for the NIM SDK's message (not served): a text in a P2P session, sent or received, at a time.
 */
public class IMMessage {

    private final String sessionId;
    private final MsgDirectionEnum direct;
    private final String content;
    private final long time;

    /**
     * The SDK's IMMessage is an interface built by MessageBuilder, with no constructor.
     */
    public IMMessage(String sessionId, MsgDirectionEnum direct, String content, long time) {
        this.sessionId = sessionId;
        this.direct = direct;
        this.content = content;
        this.time = time;
    }

    public String getSessionId() {
        return sessionId;
    }

    public MsgDirectionEnum getDirect() {
        return direct;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }
}
