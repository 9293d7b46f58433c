/*
 * Shows short toasts through the application context BasicConfig holds; all three public methods
 * end in the same main-thread post.
 */
package com.dratavan.xchat_android_library.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.dratavan.xchat_android_library.utils.config.BasicConfig;

public class ToastUtil {

    /**
     * Shows a short toast on the main thread, from whichever thread calls.
     */
    public static void show(String msg) {
        // A new Handler on the main looper lets any thread call this; the toast appears after show
        // returns, and BasicConfig's context must be set by then.
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(BasicConfig.INSTANCE.getAppContext(), msg, Toast.LENGTH_SHORT).show());
    }

    public static void showToast(String msg) {
        show(msg);
    }

    public static void showErrorToast(String msg) {
        show(msg);
    }
}
