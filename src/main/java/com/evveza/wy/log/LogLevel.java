package com.evveza.wy.log;

/**
 * Level of a line handed to the native log; the values are android.util.Log priorities.
 */
public enum LogLevel {
    level_info(4),
    level_error(6),
    level_debug(3),
    level_warn(5);

    private final int value;

    LogLevel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
