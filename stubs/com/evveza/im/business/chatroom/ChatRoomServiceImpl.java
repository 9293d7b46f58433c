package com.evveza.im.business.chatroom;

import com.evveza.im.business.CallBack;
import com.evveza.im.business.ErrorResult;
import com.evveza.im.business.Observer;
import com.evveza.im.business.chatroom.entity.ChatRoomMessage;
import com.evveza.im.business.message.constant.MsgTypeEnum;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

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
        // A member who leaves gives up the mic.
        for (Map.Entry<Integer, Long> seat : fetchQueue(roomId).entrySet()) {
            if (seat.getValue() == uid) {
                updateQueue(roomId, seat.getKey(), 0, new CallBack<Void, ErrorResult>() {
                    public void onSuccess(Void v) {
                    }

                    public void onFail(ErrorResult e) {
                    }
                });
            }
        }
    }

    /** The uids now in the chat room with this id. */
    public Set<Long> getMembers(long roomId) {
        Set<Long> room = members.get(roomId);
        return room == null ? Collections.emptySet() : Collections.unmodifiableSet(room);
    }

    /** The observers of what each member receives, by uid. */
    private final Map<Long, List<Observer<ChatRoomMessage>>> observers = new ConcurrentHashMap<>();
    /** The mic queue of each chat room (uid by position), by room id. */
    private final Map<Long, Map<Integer, Long>> queues = new ConcurrentHashMap<>();

    @Override
    public void sendMessage(long from, ChatRoomMessage message, CallBack<Void, ErrorResult> callBack) {
        if (!getMembers(message.getSessionId()).contains(from)) {
            callBack.onFail(new ErrorResult("not in chat room " + message.getSessionId()));
            return;
        }
        ((ChatRoomMessageBuilder.Message) message).from = from;
        callBack.onSuccess(null);
        for (long uid : getMembers(message.getSessionId())) {
            if (uid != from) {
                deliver(uid, message);
            }
        }
    }

    @Override
    public void observeReceiveMessage(long uid, Observer<ChatRoomMessage> observer, boolean register) {
        List<Observer<ChatRoomMessage>> list = observers.computeIfAbsent(uid, u -> new CopyOnWriteArrayList<>());
        if (register) {
            list.add(observer);
        } else {
            list.remove(observer);
        }
    }

    @Override
    public synchronized void updateQueue(long roomId, int position, long uid, CallBack<Void, ErrorResult> callBack) {
        Map<Integer, Long> queue = queues.computeIfAbsent(roomId, id -> new ConcurrentHashMap<>());
        Long taken = queue.get(position);
        if (uid != 0 && (!getMembers(roomId).contains(uid) || (taken != null && taken != uid))) {
            callBack.onFail(new ErrorResult("mic " + position + " can't be taken"));
            return;
        }
        queue.values().remove(uid);
        if (uid == 0) {
            queue.remove(position);
        } else {
            queue.put(position, uid);
        }
        callBack.onSuccess(null);
        ChatRoomMessageBuilder.Message notification = new ChatRoomMessageBuilder.Message(MsgTypeEnum.NOTIFICATION, roomId);
        for (long member : getMembers(roomId)) {
            deliver(member, notification);
        }
    }

    @Override
    public Map<Integer, Long> fetchQueue(long roomId) {
        return new HashMap<>(queues.getOrDefault(roomId, Collections.emptyMap()));
    }

    private void deliver(long uid, ChatRoomMessage message) {
        for (Observer<ChatRoomMessage> observer : observers.getOrDefault(uid, Collections.emptyList())) {
            observer.onEvent(message);
        }
    }
}
