package com.dratavan.xchat_android_library.utils;

public class NumberUtils {

    /**
     * The decimal value of the text, or 0 when it is null or not a long.
     */
    public static long parseLong(String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
