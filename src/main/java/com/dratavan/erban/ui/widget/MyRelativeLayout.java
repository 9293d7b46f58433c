/*
 * A RelativeLayout that adds nothing to its parent and has only the constructor used when
 * inflating from XML.
 */
package com.dratavan.erban.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Root of the user info page.
 */
public class MyRelativeLayout extends RelativeLayout {

    public MyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
