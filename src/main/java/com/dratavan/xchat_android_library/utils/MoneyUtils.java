package com.dratavan.xchat_android_library.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MoneyUtils {

    /**
     * The amount with at most two decimals, rounded half up, without trailing zeros: 12.50 gives
     * "12.5", 3.0 gives "3".
     */
    public static String format(double amount) {
        return BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
