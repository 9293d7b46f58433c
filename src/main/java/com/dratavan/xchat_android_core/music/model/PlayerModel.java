/*
 * Holds the single room music player's current track and gives that track's local URI.
 */
package com.dratavan.xchat_android_core.music.model;

import com.dratavan.xchat_android_core.music.bean.LocalMusicInfo;

/**
 * The room's music player: the track it plays.
 */
public class PlayerModel {
    private static final PlayerModel INSTANCE = new PlayerModel();

    /**
     * Null while no track is set; getCurrentLocalUri then returns null instead of throwing.
     */
    private LocalMusicInfo current;

    public static PlayerModel get() {
        return INSTANCE;
    }

    public LocalMusicInfo getCurrent() {
        return current;
    }

    public String getCurrentLocalUri() {
        return current == null ? null : current.getLocalUri();
    }
}
