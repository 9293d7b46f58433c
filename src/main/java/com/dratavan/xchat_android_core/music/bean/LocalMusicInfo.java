/*
 * A local track, known by its URI on this device, that PlayerModel holds as its current one.
 */
package com.dratavan.xchat_android_core.music.bean;

import lombok.Data;

/**
 * A track on this device that the room's music player plays.
 */
@Data
public class LocalMusicInfo {
    private String localUri;
}
