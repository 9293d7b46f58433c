/*
 * Draws one dot per banner page. initView rebuilds the row for a page count and marks the first
 * page, and setCurrent recolours every dot each time the page changes. All sizes are in dp,
 * converted by dp().
 */
package com.dratavan.erban.home.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.dratavan.erban.ui.widget.rollviewpager.HintView;

/**
 * Banner page marks: a row of small dots, the current page's dot white and the others faint.
 */
public class ColorPointHintView extends LinearLayout implements HintView {

    private static final int FOCUS_COLOR = Color.WHITE;
    /**
     * White at alpha 0x80, about half opacity.
     */
    private static final int NORMAL_COLOR = 0x80FFFFFF;

    public ColorPointHintView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = dp(6);
        setPadding(padding, padding, padding, padding);
    }

    @Override
    public void initView(int length) {
        // Old dots are dropped first, so calling initView again with a new count never leaves
        // extra dots behind.
        removeAllViews();
        for (int i = 0; i < length; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(dp(6), dp(6));
            params.setMargins(dp(3), 0, dp(3), 0);
            addView(dot, params);
        }
        setCurrent(0);
    }

    @Override
    public void setCurrent(int current) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == current ? FOCUS_COLOR : NORMAL_COLOR);
            getChildAt(i).setBackground(dot);
        }
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 6 dp at density 2.75 gives 16.5 + 0.5, truncated to 17 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
