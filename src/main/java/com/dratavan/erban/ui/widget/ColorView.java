/*
 * A View filled with a single background colour; the colour is stored first and painted only when
 * refresh is called.
 */
package com.dratavan.erban.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A block of one colour: setColor picks it, refresh paints it.
 */
public class ColorView extends View {

    private int color;

    public ColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This only stores the colour and does not repaint, so the view keeps its old colour until
     * refresh() runs.
     */
    public void setColor(int color) {
        this.color = color;
    }

    public void refresh() {
        setBackgroundColor(color);
    }
}
