package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stands in for SmartRefreshLayout (com.scwang.smartrefresh:SmartRefreshLayout, not served): the
 * pull-to-refresh container around a list. Here a plain frame around its content.
 */
public class SmartRefreshLayout extends FrameLayout {

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
