/*
 * Checked exception that pairs the server's message, passed to Exception, with its final int code,
 * which TreasureBoxManager fills from a ServiceResult.
 */
package com.dratavan.xchat_android_core.exception;

/**
 * A request the server refused: its message and its code (e.g. 2103, not enough gold).
 */
public class FailReasonException extends Exception {
    private final int code;

    public FailReasonException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
