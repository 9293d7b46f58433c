/*
 * A FrameLayout with only the XML-inflation constructor; the avatar and its head dress are
 * supplied as children in layout.
 */
package com.dratavan.erban.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A user's avatar with the head dress over it.
 */
public class UserAvatarWithHeadDressView extends FrameLayout {

    public UserAvatarWithHeadDressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
