/*
 * A single-method callback, so callers can pass a lambda, as the room screen does.
 */
package com.dratavan.erban.avroom.adapter;

/**
 * A long press on the avatar on a mic seat, by mic position.
 */
public interface MicLongClickListener {
    void onLongClick(int micPosition);
}
