package com.netease.nim.uikit;

import android.app.Activity;

import com.dratavan.erban.utils.WindowUtils;

/**
 * Stands in for the NIM UIKit's StatusBarUtil (not served): a transparent status bar over the
 * screen, and dark status bar icons.
 */
public class StatusBarUtil {

    public static void transparencyBar(Activity activity) {
        WindowUtils.initWindow(activity);
    }

    public static void StatusBarLightMode(Activity activity) {
        WindowUtils.setStatusBarMode(activity, true);
    }
}
