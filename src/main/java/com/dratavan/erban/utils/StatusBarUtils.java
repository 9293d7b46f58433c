/*
 * Reads sizes from resources: the status bar height from the platform's named dimension, and the
 * screen width from the given context's display metrics.
 */
package com.dratavan.erban.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * The system status bar's size.
 */
public class StatusBarUtils {

    /** Its height in pixels, 0 where the system names none. */
    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        // getIdentifier returns 0 when no resource has that name, which is why the check is id >
        // 0.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** The screen's width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
