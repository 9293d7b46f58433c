package com.evveza.wy.audio.constant;

/**
 * Echo cancellation mode handed to the native engine by its code.
 */
public enum AECMode {
    MODE_HARDWARE(0);

    private final int value;

    AECMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
