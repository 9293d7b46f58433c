package com.dratavan.xchat_android_core.manager;

import io.reactivex.subjects.PublishSubject;

/**
 * The bus of the current room's events.
 */
public class IMNetEaseManager {
    private static final IMNetEaseManager INSTANCE = new IMNetEaseManager();

    private final PublishSubject<RoomEvent> chatRoomEventObservable = PublishSubject.create();

    public static IMNetEaseManager get() {
        return INSTANCE;
    }

    public PublishSubject<RoomEvent> getChatRoomEventObservable() {
        return chatRoomEventObservable;
    }

    public static void postRoomEvent(RoomEvent roomEvent) {
        get().chatRoomEventObservable.onNext(roomEvent);
    }

    /**
     * Tells the room that this user has joined its audio channel.
     */
    public void notifyJoinAvRoom() {
        postRoomEvent(new RoomEvent().setEvent(RoomEvent.JOIN_AV_ROOM));
    }
}
