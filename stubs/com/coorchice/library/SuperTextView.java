package com.coorchice.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stands in for CoorChice's SuperTextView (com.github.chenBingX:SuperTextView, not served): a text
 * view with drawn corners, fill and stroke. Here a plain text view.
 */
public class SuperTextView extends TextView {

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
