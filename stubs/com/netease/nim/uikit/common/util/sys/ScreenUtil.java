package com.netease.nim.uikit.common.util.sys;

import android.content.res.Resources;

/**
 * Stands in for the NIM UIKit's ScreenUtil (not served): sizes in dp turned into pixels of this
 * screen.
 */
public class ScreenUtil {

    public static int dip2px(float dipValue) {
        return (int) (dipValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
