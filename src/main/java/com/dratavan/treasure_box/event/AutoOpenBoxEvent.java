/*
 * Immutable carrier that an auto-open run hands on after each opening, pairing a success flag with
 * that opening's result. Both fields are final and set only in the constructor.
 */
package com.dratavan.treasure_box.event;

import com.dratavan.treasure_box.bean.OpenBoxResult;

/** One opening of the auto-open run; unsuccessful when the run stopped on an error. */
public class AutoOpenBoxEvent {
    private final boolean success;
    private final OpenBoxResult result;

    public AutoOpenBoxEvent(boolean success, OpenBoxResult result) {
        this.success = success;
        this.result = result;
    }

    public boolean isSuccess() {
        return success;
    }

    public OpenBoxResult getResult() {
        return result;
    }
}
