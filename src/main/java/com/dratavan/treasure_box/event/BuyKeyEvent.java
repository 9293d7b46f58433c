/*
 * Immutable report of a key purchase: a success flag, the resulting KeyInfo, an open count and the
 * server's error code, all fixed at construction.
 */
package com.dratavan.treasure_box.event;

import com.dratavan.treasure_box.bean.KeyInfo;

/**
 * Keys bought (with the keys and gold after it), or refused with the server's code; when bought
 * to make up a shortage, the count to open next.
 */
public class BuyKeyEvent {
    private final boolean success;
    private final KeyInfo keyInfo;
    private final int openCount;
    private final int errorCode;

    public BuyKeyEvent(boolean success, KeyInfo keyInfo, int openCount, int errorCode) {
        this.success = success;
        this.keyInfo = keyInfo;
        this.openCount = openCount;
        this.errorCode = errorCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public KeyInfo getKeyInfo() {
        return keyInfo;
    }

    /**
     * True only for a positive count: an openCount of 5 asks for five openings after the purchase,
     * while 0 or less means the purchase stands alone.
     */
    public boolean shouldOpen() {
        return openCount > 0;
    }

    public int getOpenCount() {
        return openCount;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
