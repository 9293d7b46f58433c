package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * Stand-in for the NIM SDK's custom notification (not served): a content string sent to a session.
 */
public class CustomNotification {

    private String sessionId;
    private SessionTypeEnum sessionType;
    /**
     * The SDK's class also carries the sender, the time and delivery options, which are absent
     * here.
     */
    private String content;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public void setSessionType(SessionTypeEnum sessionType) {
        this.sessionType = sessionType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
