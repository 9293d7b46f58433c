/*
 * Writes a message to the Android log at info level under the given tag.
 */
package com.dratavan.xchat_android_library.utils;

import android.util.Log;

public class LogUtil {

    public static void print(String tag, String msg) {
        Log.i(tag, msg);
    }
}
