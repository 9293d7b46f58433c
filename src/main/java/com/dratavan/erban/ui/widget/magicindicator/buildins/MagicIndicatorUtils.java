package com.dratavan.erban.ui.widget.magicindicator.buildins;

import android.content.Context;

/**
 * Screen sizes in pixels.
 */
public final class MagicIndicatorUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
