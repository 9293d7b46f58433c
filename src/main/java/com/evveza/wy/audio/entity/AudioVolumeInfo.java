package com.evveza.wy.audio.entity;

/**
 * One speaker in a volume indication. The native engine builds the array through the (long, int)
 * constructor.
 */
public class AudioVolumeInfo {
    private long uid;
    private int volume;

    public AudioVolumeInfo(long uid, int volume) {
        this.uid = uid;
        this.volume = volume;
    }

    public long getUid() {
        return uid;
    }

    /**
     * 0 to 255.
     */
    public int getVolume() {
        return volume;
    }
}
