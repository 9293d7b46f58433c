package com.netease.nim.uikit.common.util.log;

import android.util.Log;

/**
 * Stand-in for the NIM UIKit's log helper (the UIKit is a source module, not served): writes to
 * the Android log.
 */
public class LogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
