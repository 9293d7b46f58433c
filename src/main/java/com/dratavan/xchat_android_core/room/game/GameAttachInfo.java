/*
 * Filled by GameModel.send with the sender's nick and the game, and read back by
 * GameModel.onRoomMessage.
 */
package com.dratavan.xchat_android_core.room.game;

import lombok.Data;

/**
 * What a game message to the room carries: the sender's nick, and the game or its result.
 */
@Data
public class GameAttachInfo {
    private String nick;
    private GameInfo gameInfo;
    private GameResultInfo.ResultBean gameResultInfo;
}
