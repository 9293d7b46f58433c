/*
 * Checks that the voice and music volumes are stored apart and that, with nothing stored yet, they
 * default to 100 and 25.
 */
package com.dratavan.xchat_android_core.audio_engine;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VolumeSettingTest {

    @Test
    public void storesBothVolumesApartWithTheirDefaults() {
        // Defaults are read first, and only hold because the Robolectric app starts each test with
        // empty storage.
        assertEquals(100, VolumeSetting.getVoiceVolume());
        assertEquals(25, VolumeSetting.getMusicVolume());
        VolumeSetting.putVoiceVolume(60);
        VolumeSetting.putMusicVolume(80);
        assertEquals(60, VolumeSetting.getVoiceVolume());
        assertEquals(80, VolumeSetting.getMusicVolume());
    }
}
