/*
 * A mutable room event carried on IMNetEaseManager's event subject; its code decides which
 * optional fields are set. Each setter returns this, so one expression builds and posts an event,
 * as in new RoomEvent().setEvent(QUEUE_CHANGE).
 */
package com.dratavan.xchat_android_core.manager;

import com.dratavan.xchat_android_core.pay.bean.WalletInfo;

import java.util.List;

/**
 * An event of the current room, told apart by its code: 13 speaking mic positions, 26 poor
 * network, 27 connection interrupted or lost, 28 music mixing finished.
 */
public class RoomEvent {
    public static final int JOIN_AV_ROOM = 1;
    /** The mic seats changed (someone came on or left a mic, or a seat's user arrived). */
    public static final int QUEUE_CHANGE = 7;

    /**
     * 0 until setEvent is called; no code defined here is 0.
     */
    private int event;
    /**
     * The mic positions the event concerns, as for the speaking event 13; null when not set.
     */
    private List<Integer> micPositionList;
    /** Event 37: the wallet after a change. */
    private WalletInfo walletInfo;

    /** Events 22/23: the account of the member who came in or left. */
    private String account;

    public String getAccount() {
        return account;
    }

    public RoomEvent setAccount(String account) {
        this.account = account;
        return this;
    }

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

    public WalletInfo getWalletInfo() {
        return walletInfo;
    }

    public RoomEvent setWalletInfo(WalletInfo walletInfo) {
        this.walletInfo = walletInfo;
        return this;
    }
}
