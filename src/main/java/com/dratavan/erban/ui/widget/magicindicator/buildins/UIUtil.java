/*
 * Delegates dp conversion and screen width to MagicIndicatorUtils, giving the same results under
 * another class name.
 */
package com.dratavan.erban.ui.widget.magicindicator.buildins;

import android.content.Context;

/**
 * Screen sizes in pixels, as MagicIndicatorUtils gives them.
 */
public final class UIUtil {

    public static int dip2px(Context context, double dpValue) {
        return MagicIndicatorUtils.dip2px(context, dpValue);
    }

    public static int getScreenWidth(Context context) {
        return MagicIndicatorUtils.getScreenWidth(context);
    }
}
