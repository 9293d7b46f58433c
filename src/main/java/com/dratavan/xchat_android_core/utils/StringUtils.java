/*
 * Null counts as empty; whitespace does not, unlike TextUtils.isEmptyText.
 */
package com.dratavan.xchat_android_core.utils;

/**
 * Checks on strings.
 */
public class StringUtils {

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
