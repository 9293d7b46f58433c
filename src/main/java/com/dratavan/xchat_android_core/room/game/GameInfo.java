/*
 * Serializable Lombok data for one game: its id, display name and channel.
 */
package com.dratavan.xchat_android_core.room.game;

import java.io.Serializable;

import lombok.Data;

@Data
public class GameInfo implements Serializable {
    private String gameId;
    private String gameName;
    private String gameChannel;
}
