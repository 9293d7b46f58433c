package com.dratavan.xchat_android_core.audio_engine;

import com.dratavan.xchat_android_library.utils.config.BasicConfig;
import com.dratavan.xchat_android_library.utils.f.a;

/**
 * Volumes persist under these keys. Renaming a key makes earlier saved values unreachable.
 */
public class VolumeSetting {
    /**
     * Returns 100 when no voice volume has been saved yet.
     */
    public static int getVoiceVolume() {
        return a.a(BasicConfig.INSTANCE.getAppContext()).b("recordingVolume", 100);
    }

    public static void putVoiceVolume(int volume) {
        a.a(BasicConfig.INSTANCE.getAppContext()).a("recordingVolume",volume);
    }

    public static int getMusicVolume() {
        // Music volume uses the key "volume" and returns 25 when unset.
        return a.a(BasicConfig.INSTANCE.getAppContext()).b("volume", 25);
    }

    public static void putMusicVolume(int volume) {
        a.a(BasicConfig.INSTANCE.getAppContext()).a("volume", volume);
    }
}
