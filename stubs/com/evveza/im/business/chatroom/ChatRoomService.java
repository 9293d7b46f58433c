package com.evveza.im.business.chatroom;

import com.evveza.im.business.CallBack;
import com.evveza.im.business.ErrorResult;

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
}
