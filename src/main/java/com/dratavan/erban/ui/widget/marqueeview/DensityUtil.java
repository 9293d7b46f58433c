/*
 * Converts density-independent pixels to pixels, rounded to the nearest pixel: 10 dp at density
 * 2.75 gives 27.5 + 0.5, cut to 28.
 */
package com.dratavan.erban.ui.widget.marqueeview;

import android.content.Context;

public class DensityUtil {

    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
