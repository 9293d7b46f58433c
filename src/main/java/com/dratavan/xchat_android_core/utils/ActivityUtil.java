/*
 * One check to run before touching an activity: null, finishing and destroyed all count as gone.
 */
package com.dratavan.xchat_android_core.utils;

import android.app.Activity;

public class ActivityUtil {

    public static boolean isActivityDestroy(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
