/*
 * Holds one mutable LdValue per instance. getLdValue returns that same holder every time, so a
 * setValue on it changes what later reads see.
 */
package com.dratavan.xchat_android_core.room.giftvalue.bean;

/**
 * The gift value of a mic seat, held in a value holder that starts at 0.
 */
public class GiftValueData {

    private final LdValue ldValue = new LdValue();

    public LdValue getLdValue() {
        return ldValue;
    }

    public static class LdValue {
        /**
         * A boxed Long, so setValue(null) is accepted and getValue then answers null.
         */
        private Long value = 0L;

        public Long getValue() {
            return value;
        }

        public void setValue(Long value) {
            this.value = value;
        }
    }
}
