package com.evveza.im.business.chatroom.entity;

import com.evveza.im.business.auth.constant.ClientType;
import com.evveza.im.business.message.constant.MsgTypeEnum;
import com.evveza.im.business.message.constant.SessionType;
import com.evveza.im.business.message.entity.MsgAttachment;
import com.evveza.im.business.message.entity.MsgSetting;

import java.util.Map;

/**
 * Stand-in for the WJ IM SDK's chat-room message type (com.evveza.im, not served).
 */
public interface ChatRoomMessage {

    ChatRoomNotification getNotification();

    String getMsgID();

    MsgTypeEnum getMsgType();

    long getFrom();

    long getSessionId();

    SessionType getSessionType();

    void setText(String text);

    String getText();

    void setAttachment(MsgAttachment attachment);

    MsgAttachment getAttachment();

    void setMsgSetting(MsgSetting setting);

    MsgSetting getMsgSetting();

    void setLocalExt(Map<String, String> localExt);

    Map<String, String> getLocalExt();

    void setRemoteExt(Map<String, String> remoteExt);

    Map<String, String> getRemoteExt();

    long getTimestamp();

    ClientType getSenderClientType();

    Map<String, String> getCustomInfo();

    void setIsSensitive(boolean sensitive);

    boolean isSensitive();
}
