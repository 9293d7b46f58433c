/*
 * Connects the current room's IM chat room to the app through two RxJava PublishSubjects, one for
 * room events and one for incoming messages. observeRoom clears the message list, rebuilds
 * AvRoomDataManager's mic seats, and registers a receive observer at most once per uid.
 * Notification messages trigger another seat rebuild; all other messages are appended to messages
 * and published. Each rebuild posts QUEUE_CHANGE at once and again as each seated user's profile
 * arrives. A PublishSubject replays nothing, so screens must subscribe before the events they need
 * are posted.
 */
package com.dratavan.xchat_android_core.manager;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.RoomMicInfo;
import com.dratavan.xchat_android_core.bean.RoomQueueInfo;
import com.dratavan.xchat_android_core.room.bean.AppChatRoomMember;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_library.net.rxnet.callback.CallBack;
import com.evveza.im.WJSDK;
import com.evveza.im.business.ErrorResult;
import com.evveza.im.business.chatroom.ChatRoomService;
import com.evveza.im.business.chatroom.entity.ChatRoomMessage;
import com.evveza.im.business.message.constant.MsgTypeEnum;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.subjects.PublishSubject;

/**
 * The bus of the current room's events.
 */
public class IMNetEaseManager {
    private static final IMNetEaseManager INSTANCE = new IMNetEaseManager();

    /**
     * Subscribers see only events posted after they subscribe.
     */
    private final PublishSubject<RoomEvent> chatRoomEventObservable = PublishSubject.create();

    public static IMNetEaseManager get() {
        return INSTANCE;
    }

    public PublishSubject<RoomEvent> getChatRoomEventObservable() {
        return chatRoomEventObservable;
    }

    /**
     * Static so any code can post without holding the instance; subscribers without their own
     * scheduler run on the posting thread.
     */
    public static void postRoomEvent(RoomEvent roomEvent) {
        get().chatRoomEventObservable.onNext(roomEvent);
    }

    /**
     * Tells the room that this user has joined its audio channel.
     */
    public void notifyJoinAvRoom() {
        postRoomEvent(new RoomEvent().setEvent(RoomEvent.JOIN_AV_ROOM));
    }

    /** The mic positions of a room: the owner's -1, then 0 to 7. */
    private static final int MIC_COUNT = 8;
    /**
     * Fed only by observeRoom's receive observer; sendChatRoomMessage does not publish here.
     */
    private final PublishSubject<ChatRoomMessage> chatRoomMessageObservable = PublishSubject.create();
    /** The current room's messages, as its screen shows them. */
    public final List<ChatRoomMessage> messages = new CopyOnWriteArrayList<>();
    /**
     * Uids that already have a receive observer. Set.add returns false for a repeat, so observing
     * the same uid again never adds a second observer that would deliver every message twice.
     */
    private final Set<Long> observedUids = ConcurrentHashMap.newKeySet();

    /** The messages other members send to the current room. */
    public PublishSubject<ChatRoomMessage> getChatRoomMessageObservable() {
        return chatRoomMessageObservable;
    }

    /** Sends a message to its room as this user; the callback gets the message once it is sent. */
    public void sendChatRoomMessage(ChatRoomMessage message, CallBack<ChatRoomMessage> callBack) {
        // Sends as the logged-in uid. On success the app callback gets the same message object
        // back; on failure it gets code -1 with the SDK's error text.
        WJSDK.getService(ChatRoomService.class).sendMessage(AuthModel.get().getCurrentUid(), message,
                new com.evveza.im.business.CallBack<Void, ErrorResult>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        callBack.onSuccess(message);
                    }

                    @Override
                    public void onFail(ErrorResult errorResult) {
                        callBack.onFail(-1, errorResult.getErrorMsg());
                    }
                });
    }

    public void addMessagesImmediately(ChatRoomMessage message) {
        // Adds to the list only; chatRoomMessageObservable subscribers are not told.
        messages.add(message);
    }

    /**
     * Called once this user is in the current room's chat room: reads its mic seats, and from now
     * on receives its messages and mic changes.
     */
    public void observeRoom(long uid) {
        // Cleared before reading the new room, so messages from a previous room do not stay in the
        // list.
        messages.clear();
        refreshQueue();
        if (observedUids.add(uid)) {
            WJSDK.getService(ChatRoomService.class).observeReceiveMessage(uid, message -> {
                // Notifications are not shown in the list; each one makes the seats be read again.
                if (message.getMsgType() == MsgTypeEnum.NOTIFICATION) {
                    refreshQueue();
                } else {
                    // Appended before publishing, so a subscriber that reads messages already
                    // finds the new one.
                    messages.add(message);
                    chatRoomMessageObservable.onNext(message);
                }
            }, true);
        }
    }

    private void refreshQueue() {
        AvRoomDataManager data = AvRoomDataManager.get();
        // Maps a mic position to the uid on it; a position missing from the map is an empty seat.
        Map<Integer, Long> queue = WJSDK.getService(ChatRoomService.class).fetchQueue(data.getRoomId());
        // Every seat is rebuilt with a new RoomMicInfo, so members from the previous read do not
        // carry over.
        data.mMicQueueMemberMap.clear();
        // Positions -1 through MIC_COUNT - 1: nine seats, the owner's and 0 to 7.
        for (int position = -1; position < MIC_COUNT; position++) {
            RoomQueueInfo seat = new RoomQueueInfo(new RoomMicInfo(), null);
            if (queue.containsKey(position)) {
                AppChatRoomMember onMic = new AppChatRoomMember();
                // The account is the uid as a decimal string, the form checkIsOnMicByAccount
                // parses back.
                onMic.setAccount(String.valueOf(queue.get(position)));
                seat.mChatRoomMember = onMic;
                // The member is seated at once with only its account. Avatar, nick, the user as
                // JSON under "userInfo", and gender fill in when the profile arrives, and each
                // arrival posts another QUEUE_CHANGE so the seat redraws. A failed fetch leaves
                // the seat with its account alone.
                UserModel.get().getUserInfoFromServer(queue.get(position)).subscribe(userInfo -> {
                    onMic.setAvatar(userInfo.getAvatar());
                    onMic.setNick(userInfo.getNick());
                    onMic.setExtension(Collections.singletonMap("userInfo", new Gson().toJson(userInfo)));
                    seat.gender = userInfo.getGender();
                    postRoomEvent(new RoomEvent().setEvent(RoomEvent.QUEUE_CHANGE));
                }, Throwable::printStackTrace);
            }
            data.mMicQueueMemberMap.put(position, seat);
        }
        // Posted once all seats are in place, before any profile has arrived.
        postRoomEvent(new RoomEvent().setEvent(RoomEvent.QUEUE_CHANGE));
    }
}
