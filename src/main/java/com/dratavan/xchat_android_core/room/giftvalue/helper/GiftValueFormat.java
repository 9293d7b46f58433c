/*
 * Turns a long gift value into display text with one static method.
 */
package com.dratavan.xchat_android_core.room.giftvalue.helper;

import java.util.Locale;

/** Gift values as shown: up to 9999 as they are, from 10000 in 万 with one decimal (12345 → 1.2万). */
public class GiftValueFormat {

    public static String longConversion(long value) {
        if (value < 10000) {
            return String.valueOf(value);
        }
        // Integer division truncates before the decimal: 19999 / 1000 is 19, and 19 / 10.0 gives
        // 1.9万, never 2.0万. Locale.ROOT keeps the dot as the decimal mark.
        return String.format(Locale.ROOT, "%.1f万", value / 1000 / 10.0);
    }
}
