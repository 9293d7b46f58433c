package com.evveza.im.business.chatroom;

import com.evveza.im.business.CallBack;
import com.evveza.im.business.ErrorResult;
import com.evveza.im.business.Observer;
import com.evveza.im.business.chatroom.entity.ChatRoomMessage;

import java.util.Map;

/**
 * Stand-in for the WJ IM SDK's chat-room service interface (com.evveza.im, not served).
 */
public interface ChatRoomService {

    /**
     * Tells the IM server the mic token (the media engine's mic id) of the room's audio channel.
     */
    void updateMicToken(long channelId, String micId, CallBack<Void, ErrorResult> callBack);

    /**
     * Enters the chat room with this id as the member with this uid.
     */
    void enterChatRoom(long roomId, long uid, CallBack<Void, ErrorResult> callBack);

    /**
     * Leaves the chat room with this id.
     */
    void exitChatRoom(long roomId, long uid);

    /**
     * Sends a message (built by ChatRoomMessageBuilder) from the member with this uid to its chat
     * room: every other member there receives it.
     */
    void sendMessage(long from, ChatRoomMessage message, CallBack<Void, ErrorResult> callBack);

    /** Registers (or, register false, removes) an observer of what the member with this uid receives. */
    void observeReceiveMessage(long uid, Observer<ChatRoomMessage> observer, boolean register);

    /**
     * Puts the member with this uid on the mic at this position of the chat room's queue (uid 0
     * frees it); each member then receives a notification message.
     */
    void updateQueue(long roomId, int position, long uid, CallBack<Void, ErrorResult> callBack);

    /** The chat room's queue: the uid on each taken mic position. */
    Map<Integer, Long> fetchQueue(long roomId);
}
