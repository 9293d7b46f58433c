/*
 * Lombok @Data on the final fields first and second makes a constructor taking those two and gives
 * them getters only; gameInfo is not final, so it also gets a setter.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.dratavan.xchat_android_core.room.game.GameAttachInfo;
import com.evveza.im.business.message.entity.MsgAttachment;

import lombok.Data;

/**
 * A game message's attachment: its kind (first 33, the room game) and sub kind (second: 331 a
 * game chosen, 332 started, 333 cancelled, 334 its result).
 */
@Data
public class GameAttachment implements MsgAttachment {
    private final int first;
    private final int second;
    private GameAttachInfo gameInfo;
}
