/*
 * A TextView that forwards every tap to an optional callback, which can be replaced or dropped at
 * any time.
 */
package com.dratavan.tutu.music.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The music bar shown to a member on the mic; a tap on it is its "more" button.
 */
public class MusicPlayerView extends TextView {
    private Runnable onMoreBtnClick;

    public MusicPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The listener reads the field at tap time, so a callback set later still applies, and a
        // null one makes the tap do nothing.
        setOnClickListener(v -> {
            if (onMoreBtnClick != null) {
                onMoreBtnClick.run();
            }
        });
    }

    public void setOnMoreBtnClick(Runnable onMoreBtnClick) {
        this.onMoreBtnClick = onMoreBtnClick;
    }

    public void release() {
        onMoreBtnClick = null;
    }
}
