/*
 * Static entry points that forward to each screen's own start method and keep no state. The four
 * user-info methods all open the same screen for a uid, so any of them gives the same result.
 */
package com.dratavan.erban;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.dratavan.erban.ui.setting.SettingActivity;
import com.dratavan.erban.ui.user.ReportActivity;
import com.dratavan.erban.ui.user.UserInfoActivity;
import com.dratavan.erban.ui.user.UserInfoModifyActivity;

/**
 * Opens the user-facing screens: a user's page, the modify screen, the settings and the report.
 */
public class UserNavigator {

    public static void openUserInfo(Context context, long uid) {
        UserInfoActivity.start(context, uid);
    }

    public static void openUserPage(Context context, long uid) {
        UserInfoActivity.start(context, uid);
    }

    public static void openUserProfile(Context context, long uid) {
        UserInfoActivity.start(context, uid);
    }

    public static void startUserInfo(Context context, long uid) {
        UserInfoActivity.start(context, uid);
    }

    /**
     * The fragment and request code go unchanged to the modify screen's start.
     */
    public static void startUserInfoModify(Fragment fragment, int requestCode, long uid) {
        UserInfoModifyActivity.start(fragment, requestCode, uid);
    }

    public static void startSetting(Context context) {
        SettingActivity.start(context);
    }

    /**
     * type is passed on as given. The room code in this document uses "ROOM" or "USER".
     */
    public static void startReport(Context context, long uid, String type) {
        ReportActivity.start(context, uid, type);
    }
}
