package com.dratavan.xchat_android_core.room.game;

/**
 * Asks the game panel to go back to the game chooser.
 */
public class ChangeGameEvent {
}
