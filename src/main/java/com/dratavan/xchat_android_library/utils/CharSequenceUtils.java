/*
 * Null and zero-length sequences both count as empty; a null argument never throws.
 */
package com.dratavan.xchat_android_library.utils;

/**
 * Checks on character sequences.
 */
public class CharSequenceUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
