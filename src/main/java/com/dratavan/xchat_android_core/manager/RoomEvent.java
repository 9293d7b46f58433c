package com.dratavan.xchat_android_core.manager;

import java.util.List;

/**
 * An event of the current room, told apart by its code: 13 speaking mic positions, 26 poor
 * network, 27 connection interrupted or lost, 28 music mixing finished.
 */
public class RoomEvent {
    public static final int JOIN_AV_ROOM = 1;

    private int event;
    private List<Integer> micPositionList;

    public int getEvent() {
        return event;
    }

    public RoomEvent setEvent(int event) {
        this.event = event;
        return this;
    }

    public List<Integer> getMicPositionList() {
        return micPositionList;
    }

    public RoomEvent setMicPositionList(List<Integer> micPositionList) {
        this.micPositionList = micPositionList;
        return this;
    }
}
