/*
 * Immutable report of an honour key purchase, shaped like BuyKeyEvent but carrying
 * HonourBuyKeyResultInfo; the success flag, result, open count and error code are all fixed at
 * construction.
 */
package com.dratavan.treasure_box.event;

import com.dratavan.treasure_box.bean.HonourBuyKeyResultInfo;

/**
 * Honour keys bought (with the keys and gold after it), or refused with the server's code; when bought
 * to make up a shortage, the count to open next.
 */
public class HonourBuyKeyEvent {
    private final boolean success;
    private final HonourBuyKeyResultInfo keyInfo;
    private final int openCount;
    private final int errorCode;

    public HonourBuyKeyEvent(boolean success, HonourBuyKeyResultInfo keyInfo, int openCount, int errorCode) {
        this.success = success;
        this.keyInfo = keyInfo;
        this.openCount = openCount;
        this.errorCode = errorCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public HonourBuyKeyResultInfo getKeyInfo() {
        return keyInfo;
    }

    /**
     * Any count above zero means openings should follow the purchase, for example 10 after buying
     * the missing keys; zero or below means none.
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
