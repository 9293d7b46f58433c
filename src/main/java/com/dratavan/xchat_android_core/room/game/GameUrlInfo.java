/*
 * Lombok data answered by GameModel.getGameUrl and getWatchGameUrl.
 */
package com.dratavan.xchat_android_core.room.game;

import lombok.Data;

@Data
public class GameUrlInfo {
    private String url;
}
