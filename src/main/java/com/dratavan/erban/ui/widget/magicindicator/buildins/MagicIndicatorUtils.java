/*
 * Static helpers that convert dp to pixels and read the screen's width and height in pixels from
 * the context's display metrics.
 */
package com.dratavan.erban.ui.widget.magicindicator.buildins;

import android.content.Context;

/**
 * Screen sizes and dp in pixels.
 */
public final class MagicIndicatorUtils {

    public static int dip2px(Context context, double dpValue) {
        // Adds 0.5 before truncating, so positive values round to the nearest pixel; 3 dp at
        // density 1.5 gives 4.5 + 0.5 = 5 px.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
