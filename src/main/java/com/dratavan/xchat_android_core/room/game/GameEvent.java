/*
 * An event that GameModel posts on RxBus, built with chained setters that each return this, e.g.
 * new GameEvent().setType(6).setResultInfo(r). Types 1, 2, 5 and 7 carry a GameInfo and type 6
 * carries a result; any field left unset stays null.
 */
package com.dratavan.xchat_android_core.room.game;

/**
 * A change of the room's game for the game panel, told apart by its type: 1 another member's
 * invite, 2 back to the chooser, 5 prepared, 6 the result, 7 this user's own invite.
 */
public class GameEvent {
    private int type;
    private GameInfo gameInfo;
    private GameResultInfo.ResultBean resultInfo;

    public int getType() {
        return type;
    }

    public GameEvent setType(int type) {
        this.type = type;
        return this;
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }

    public GameEvent setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
        return this;
    }

    public GameResultInfo.ResultBean getResultInfo() {
        return resultInfo;
    }

    public GameEvent setResultInfo(GameResultInfo.ResultBean resultInfo) {
        this.resultInfo = resultInfo;
        return this;
    }
}
