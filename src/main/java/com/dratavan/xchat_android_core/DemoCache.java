package com.dratavan.xchat_android_core;

import com.dratavan.xchat_android_core.utils.SharedPreferenceUtils;

/**
 * Small values the app keeps in its settings store.
 */
public class DemoCache {

    private static final String KEY_USERINFO_TIME = "userinfo_time";

    /** When the user's info was last fetched (ms). */
    public static void saveUserinfoTime(long time) {
        SharedPreferenceUtils.put(KEY_USERINFO_TIME, time);
    }
}
