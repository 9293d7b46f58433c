package com.dratavan.erban.application;

import android.app.Application;

import com.dratavan.xchat_android_core.audio_engine.AudioEngineManager;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;

public class XChatApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        BasicConfig.INSTANCE.setAppContext(this);
        AudioEngineManager.get().installContext(this);
    }
}
