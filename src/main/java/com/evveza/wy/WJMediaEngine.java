package com.evveza.wy;

import android.content.Context;

import com.evveza.wy.audio.AudioEngine;
import com.evveza.wy.audio.AudioEngineHandler;

/**
 * Media engine entry point for Android platform
 * <p>
 * the audio api for android platform
 */
public class WJMediaEngine {

    private static final String TAG = WJMediaEngine.class.getSimpleName();


    public static String getVersion() {
        return "1.8.8";
    }


    /**
     * Create audio engine
     *
     * @param context            context
     * @param audioEngineHandler callback handler
     * @return audio engine instance
     */
    public static AudioEngine createAudioEngine(Context context, String appId, AudioEngineHandler audioEngineHandler) throws Exception {
        // Returns the process-wide engine. Once it exists, later calls return it and ignore the
        // new context, appId and handler.
        return AudioEngine.create(context, appId, audioEngineHandler);
    }


    /**
     * Destroy audio engine
     */
    public static void destroyAudioEngine() {
        // After this, the next create call builds a fresh engine.
        AudioEngine.destroy();
    }

}
