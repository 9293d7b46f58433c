package com.dratavan.xchat_android_library.utils.config;

import android.content.Context;

/**
 * The process-wide application context, set once when the app starts.
 */
public enum BasicConfig {
    INSTANCE;

    private Context appContext;

    public Context getAppContext() {
        return appContext;
    }

    public void setAppContext(Context context) {
        appContext = context.getApplicationContext();
    }
}
