/*
 * Static helpers that store the user-info fetch time and read the system account JSON back into a
 * SysAccount, through SharedPreferenceUtils keys held as constants.
 */
package com.dratavan.xchat_android_core;

import android.text.TextUtils;

import com.dratavan.xchat_android_core.settings.bean.SysAccount;
import com.dratavan.xchat_android_core.utils.SharedPreferenceUtils;
import com.google.gson.Gson;

/**
 * Small values the app keeps in its settings store.
 */
public class DemoCache {

    private static final String KEY_USERINFO_TIME = "userinfo_time";
    private static final String KEY_SYS_ACCOUNT = "sys_account_info";

    /** When the user's info was last fetched (ms). */
    public static void saveUserinfoTime(long time) {
        SharedPreferenceUtils.put(KEY_USERINFO_TIME, time);
    }

    /** The system accounts as stored (JSON), or null when none is. */
    public static SysAccount readSysAccountInfo() {
        String json = (String) SharedPreferenceUtils.get(KEY_SYS_ACCOUNT, "");
        // A missing value falls back to the default, and TextUtils.isEmpty treats null and empty
        // alike, so either gives null instead of reaching Gson.
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, SysAccount.class);
    }
}
