package com.evveza.wy.audio.constant;

/**
 * Quality of a local recording (startAudioRecording), handed to the native recorder by its code.
 */
public enum AudioRecordQuality {
    AUDIO_RECORDING_QUALITY_LOW(0),
    AUDIO_RECORDING_QUALITY_MEDIUM(1),
    AUDIO_RECORDING_QUALITY_HIGH(2);

    private final int value;

    AudioRecordQuality(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
