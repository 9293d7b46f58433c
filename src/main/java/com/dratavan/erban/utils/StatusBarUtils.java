package com.dratavan.erban.utils;

import android.content.res.Resources;

/**
 * The system status bar's size.
 */
public class StatusBarUtils {

    /** Its height in pixels, 0 where the system names none. */
    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
