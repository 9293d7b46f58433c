package com.evveza.im.business.chatroom;

import com.evveza.im.business.auth.constant.ClientType;
import com.evveza.im.business.chatroom.entity.ChatRoomMessage;
import com.evveza.im.business.chatroom.entity.ChatRoomNotification;
import com.evveza.im.business.message.constant.MsgTypeEnum;
import com.evveza.im.business.message.constant.SessionType;
import com.evveza.im.business.message.entity.MsgAttachment;
import com.evveza.im.business.message.entity.MsgSetting;

import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the WJ IM SDK's chat-room message builder (com.evveza.im, not served): builds the
 * messages ChatRoomService sends; the sender is stamped when the message is sent.
 */
public class ChatRoomMessageBuilder {

    /** A message carrying an attachment to the chat room with this id. */
    public static ChatRoomMessage createCustomMessage(long roomId, MsgAttachment attachment) {
        Message message = new Message(MsgTypeEnum.CUSTOM, roomId);
        message.setAttachment(attachment);
        return message;
    }

    static final class Message implements ChatRoomMessage {
        private final String msgId = UUID.randomUUID().toString();
        private final MsgTypeEnum msgType;
        private final long sessionId;
        private final long timestamp = System.currentTimeMillis();
        long from;
        private String text;
        private MsgAttachment attachment;
        private MsgSetting msgSetting;
        private Map<String, String> localExt;
        private Map<String, String> remoteExt;
        private boolean sensitive;

        Message(MsgTypeEnum msgType, long sessionId) {
            this.msgType = msgType;
            this.sessionId = sessionId;
        }

        public ChatRoomNotification getNotification() {
            return null;
        }

        public String getMsgID() {
            return msgId;
        }

        public MsgTypeEnum getMsgType() {
            return msgType;
        }

        public long getFrom() {
            return from;
        }

        public long getSessionId() {
            return sessionId;
        }

        public SessionType getSessionType() {
            return SessionType.CHAT_ROOM;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        public void setAttachment(MsgAttachment attachment) {
            this.attachment = attachment;
        }

        public MsgAttachment getAttachment() {
            return attachment;
        }

        public void setMsgSetting(MsgSetting setting) {
            msgSetting = setting;
        }

        public MsgSetting getMsgSetting() {
            return msgSetting;
        }

        public void setLocalExt(Map<String, String> localExt) {
            this.localExt = localExt;
        }

        public Map<String, String> getLocalExt() {
            return localExt;
        }

        public void setRemoteExt(Map<String, String> remoteExt) {
            this.remoteExt = remoteExt;
        }

        public Map<String, String> getRemoteExt() {
            return remoteExt;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public ClientType getSenderClientType() {
            return ClientType.ANDROID;
        }

        public Map<String, String> getCustomInfo() {
            return remoteExt;
        }

        public void setIsSensitive(boolean sensitive) {
            this.sensitive = sensitive;
        }

        public boolean isSensitive() {
            return sensitive;
        }
    }
}
