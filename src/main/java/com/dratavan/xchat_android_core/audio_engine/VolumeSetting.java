/*
 * Persists the recording and music volumes through SharedPreferenceUtils under fixed keys,
 * defaulting to 100 and 25 when nothing is stored.
 */
package com.dratavan.xchat_android_core.audio_engine;

import com.dratavan.xchat_android_core.utils.SharedPreferenceUtils;

public class VolumeSetting {
    public static int getVoiceVolume() {
        // The cast requires the stored value to be an Integer.
        return (Integer) SharedPreferenceUtils.get("recordingVolume", 100);
    }

    public static void putVoiceVolume(int volume) {
        SharedPreferenceUtils.put("recordingVolume",volume);
    }

    public static int getMusicVolume() {
        return (Integer) SharedPreferenceUtils.get("volume", 25);
    }

    public static void putMusicVolume(int volume) {
        SharedPreferenceUtils.put("volume", volume);
    }
}
