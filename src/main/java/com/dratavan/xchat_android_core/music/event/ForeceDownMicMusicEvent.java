package com.dratavan.xchat_android_core.music.event;

/**
 * Told when this user is forced off the mic.
 */
public class ForeceDownMicMusicEvent {
}
