/*
 * Converts dp to pixels by screen density, adding 0.5 so truncation rounds: 10dp at density 1.5
 * gives 15.
 */
package com.dratavan.xchat_android_library.utils;

import android.content.Context;

public class ScreenUtil {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
