/*
 * Replaces its content with one centred text line per prize, each made with String.valueOf, so
 * every call shows only the latest opening.
 */
package com.dratavan.erban.treasure_box.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Shows the prizes of the last opening, one line each.
 */
public class PrizeView extends LinearLayout {

    public PrizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void showPrizes(List<?> prizes) {
        removeAllViews();
        // The old lines are already gone by this point, so a null list leaves the view empty.
        if (prizes == null) {
            return;
        }
        for (Object prize : prizes) {
            TextView line = new TextView(getContext());
            line.setGravity(Gravity.CENTER);
            line.setText(String.valueOf(prize));
            addView(line);
        }
    }
}
