/*
 * Sets up process-wide state once when the app starts: the shared app context, the audio engine's
 * context, and a global RxJava error handler.
 */
package com.dratavan.erban.application;

import android.app.Application;
import android.util.Log;

import com.dratavan.xchat_android_core.audio_engine.AudioEngineManager;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;

import io.reactivex.plugins.RxJavaPlugins;

public class XChatApplication extends Application {
    private static final String TAG = "XChatApplication";

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity, so screens can count on both contexts
        // being installed.
        BasicConfig.INSTANCE.setAppContext(this);
        AudioEngineManager.get().installContext(this);
        // A stream that ends in an error with no handler of its own is logged, not thrown.
        RxJavaPlugins.setErrorHandler(throwable -> Log.e(TAG, "unhandled Rx error", throwable));
    }
}
