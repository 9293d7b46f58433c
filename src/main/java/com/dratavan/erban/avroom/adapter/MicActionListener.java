/*
 * Callbacks a seat adapter fires for taps. All of them except room info carry the tapped seat's
 * position.
 */
package com.dratavan.erban.avroom.adapter;

/**
 * What a tap on a mic seat asks for, by mic position.
 */
public interface MicActionListener {
    void onUpMicClick(int micPosition);

    void onLockMicClick(int micPosition);

    void onAvatarClick(int micPosition);

    void onRoomInfoClick();

    void onCharmClick(int micPosition);
}
