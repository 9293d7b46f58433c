package com.evveza.im.business.chatroom;

import com.evveza.im.business.CallBack;
import com.evveza.im.business.ErrorResult;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the WJ IM SDK's chat-room service and its server (com.evveza.im, not served): the
 * chat rooms live in memory in this process and the answer comes at once on the caller's thread.
 */
public class ChatRoomServiceImpl implements ChatRoomService {

    /** Mic token per audio channel, as the server holds it. */
    private final Map<Long, String> micTokens = new ConcurrentHashMap<>();
    /** The members (uids) in each chat room, by room id. */
    private final Map<Long, Set<Long>> members = new ConcurrentHashMap<>();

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

    @Override
    public void enterChatRoom(long roomId, long uid, CallBack<Void, ErrorResult> callBack) {
        if (roomId <= 0) {
            callBack.onFail(new ErrorResult("unknown chat room " + roomId));
            return;
        }
        if (uid <= 0) {
            callBack.onFail(new ErrorResult("not logged in"));
            return;
        }
        members.computeIfAbsent(roomId, id -> ConcurrentHashMap.newKeySet()).add(uid);
        callBack.onSuccess(null);
    }

    @Override
    public void exitChatRoom(long roomId, long uid) {
        Set<Long> room = members.get(roomId);
        if (room != null) {
            room.remove(uid);
        }
    }

    /** The uids now in the chat room with this id. */
    public Set<Long> getMembers(long roomId) {
        Set<Long> room = members.get(roomId);
        return room == null ? Collections.emptySet() : Collections.unmodifiableSet(room);
    }
}
