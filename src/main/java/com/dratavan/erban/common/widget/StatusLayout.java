/*
 * Behaves exactly as a FrameLayout, providing only the constructor used when inflating from XML.
 */
package com.dratavan.erban.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame around a list page's content.
 */
public class StatusLayout extends FrameLayout {

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
