/*
 * Sets up an activity's window so content draws beneath a transparent status bar, then switches
 * the status bar icons between dark and light without disturbing the other system UI flags.
 */
package com.dratavan.erban.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

public class WindowUtils {

    /**
     * Lays the screen out under a transparent status bar.
     */
    public static void initWindow(Activity activity) {
        // Without this flag the window ignores setStatusBarColor, so the transparent colour would
        // not show.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * Dark status bar icons over a light screen, or light ones (Android M and later).
     */
    public static void setStatusBarMode(Activity activity, boolean darkIcons) {
        View decor = activity.getWindow().getDecorView();
        // setSystemUiVisibility replaces every flag at once, so the current ones are read first
        // and only the light-status-bar bit is set or cleared; the layout flags from initWindow
        // survive.
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
