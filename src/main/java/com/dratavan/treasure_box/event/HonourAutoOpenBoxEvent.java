/*
 * Immutable carrier for each opening of an honour box auto-open run, shaped like AutoOpenBoxEvent
 * but holding the honour result type; both fields are final and set once in the constructor.
 */
package com.dratavan.treasure_box.event;

import com.dratavan.treasure_box.bean.OpenBoxHonourResult;

/** One opening of the honour box auto-open run; unsuccessful when the run stopped on an error. */
public class HonourAutoOpenBoxEvent {
    private final boolean success;
    private final OpenBoxHonourResult result;

    public HonourAutoOpenBoxEvent(boolean success, OpenBoxHonourResult result) {
        this.success = success;
        this.result = result;
    }

    public boolean isSuccess() {
        return success;
    }

    public OpenBoxHonourResult getResult() {
        return result;
    }
}
