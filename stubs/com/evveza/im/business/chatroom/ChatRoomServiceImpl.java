package com.evveza.im.business.chatroom;

import com.evveza.im.business.CallBack;
import com.evveza.im.business.ErrorResult;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the WJ IM SDK's chat-room service and its server (com.evveza.im, not served): the
 * chat rooms live in memory in this process and the answer comes at once on the caller's thread.
 */
public class ChatRoomServiceImpl implements ChatRoomService {

    /** Mic token per audio channel, as the server holds it. */
    private final Map<Long, String> micTokens = new ConcurrentHashMap<>();

    @Override
    public void updateMicToken(long channelId, String micId, CallBack<Void, ErrorResult> callBack) {
        // No channel has an id of 0 or less: the engine has not joined one yet.
        if (channelId <= 0 || micId == null) {
            callBack.onFail(new ErrorResult("unknown channel " + channelId));
            return;
        }
        micTokens.put(channelId, micId);
        callBack.onSuccess(null);
    }
}
