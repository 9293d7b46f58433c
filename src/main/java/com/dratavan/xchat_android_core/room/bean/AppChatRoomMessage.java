/*
 * Holds one chat room message as a plain mutable object that implements ChatRoomMessage, so code
 * written against that interface can read and edit it. Lombok's @Data supplies a no-argument
 * constructor, setters for fields without a hand-written one (such as msgId or timestamp), and
 * equals, hashCode and toString over every instance field. The hand-written overrides cover the
 * interface methods whose names differ from the field names. Each one reads or assigns its field
 * directly with no checks, so any reference field may be null.
 */
package com.dratavan.xchat_android_core.room.bean;

import com.evveza.im.business.auth.constant.ClientType;
import com.evveza.im.business.chatroom.entity.ChatRoomMessage;
import com.evveza.im.business.chatroom.entity.ChatRoomNotification;
import com.evveza.im.business.message.constant.MsgTypeEnum;
import com.evveza.im.business.message.constant.SessionType;
import com.evveza.im.business.message.entity.MsgAttachment;
import com.evveza.im.business.message.entity.MsgSetting;

import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@ToString
@EqualsAndHashCode
@SuppressWarnings("unused")
public class AppChatRoomMessage implements ChatRoomMessage {

    public static final String KEY_OLD_ROLE_ID = "old_role_id";
    public static final String KEY_NEW_ROLE_ID = "new_role_id";
    /**
     * 消息 ID
     */
    private String msgId;
    /**
     * 消息类型，参见{@link MsgTypeEnum}
     */
    private MsgTypeEnum msgType;
    /**
     * 消息From帐号
     */
    private long from;
    /**
     * 会话接收方，聊天室ID
     */
    private long sessionId;
    /**
     * 会话类型
     */
    private SessionType sessionType;
    /**
     * 消息文本
     */
    private String text;
    /**
     * 附件
     */
    private MsgAttachment attachment;
    /**
     * 消息设置
     */
    private MsgSetting msgSetting;
    /**
     * 本地扩展字段
     */
    private Map<String, String> localExt;
    /**
     * 远程扩展字段
     */
    private Map<String, String> remoteExt;
    /**
     * 发送时间
     */
    private long timestamp;
    /**
     * 发送方客户端类型
     */
    private ClientType clientType;
    /**
     * 扩展字段。
     */
    private Map<String, String> customInfo;
    /**
     * 是否敏感消息
     */
    private boolean sensitive;
    /**
     * 聊天室通知对象
     */
    private ChatRoomNotification chatRoomNotification;


    /**
     * Reads the chatRoomNotification field. Lombok also generates getChatRoomNotification and
     * setChatRoomNotification for it, and that setter is the only shown way to fill it.
     */
    @Override
    public ChatRoomNotification getNotification() {
        return chatRoomNotification;
    }

    @Override
    public String getMsgID() {
        return msgId;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public long getFrom() {
        return from;
    }

    @Override
    public long getSessionId() {
        return sessionId;
    }

    @Override
    public SessionType getSessionType() {
        return sessionType;
    }

    @Override
    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public void setAttachment(MsgAttachment msgAttachment) {
        this.attachment = msgAttachment;
    }

    @Override
    public MsgAttachment getAttachment() {
        return attachment;
    }

    @Override
    public void setMsgSetting(MsgSetting setting) {
        this.msgSetting = setting;
    }

    @Override
    public MsgSetting getMsgSetting() {
        return msgSetting;
    }

    /**
     * Stores the caller's map reference, not a copy, so later changes to that map show through
     * here and also change equals and hashCode. The same holds for setRemoteExt.
     */
    @Override
    public void setLocalExt(Map<String, String> map) {
        this.localExt = map;
    }

    @Override
    public Map<String, String> getLocalExt() {
        return localExt;
    }

    @Override
    public void setRemoteExt(Map<String, String> map) {
        this.remoteExt = map;
    }

    @Override
    public Map<String, String> getRemoteExt() {
        return remoteExt;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Returns the clientType field, which is filled through Lombok's generated setClientType.
     */
    @Override
    public ClientType getSenderClientType() {
        return clientType;
    }

    @Override
    public Map<String, String> getCustomInfo() {
        return customInfo;
    }

    /**
     * Lombok also generates setSensitive for this boolean field, and both setters write the same
     * flag.
     */
    @Override
    public void setIsSensitive(boolean sensitive) {
        this.sensitive = sensitive;
    }

    @Override
    public boolean isSensitive() {
        return sensitive;
    }
}
