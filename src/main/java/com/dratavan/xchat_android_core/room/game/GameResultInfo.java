/*
 * Nests the Serializable Lombok beans of a game result. ResultBean, carried by GameAttachInfo and
 * by GameEvent, lists its winners and all players as UserBean entries, each holding just a uid.
 */
package com.dratavan.xchat_android_core.room.game;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

public class GameResultInfo {

    /**
     * A finished game: "draw" or "not_draw", its winners and all its players.
     */
    @Data
    public static class ResultBean implements Serializable {
        private String gameId;
        private String resultType;
        private List<UserBean> winners;
        private List<UserBean> users;
    }

    @Data
    public static class UserBean implements Serializable {
        private long uid;
    }
}
