/*
 * Adds nothing to AppCompatTextView except the XML constructor, so it behaves as a plain text
 * view.
 */
package com.dratavan.erban.utils;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Text view for the amounts on the Me tab.
 */
public class FontTextView extends AppCompatTextView {

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
