/*
 * trim drops every character up to U+0020, so spaces, tabs and newlines all count as blank.
 */
package com.dratavan.xchat_android_core.utils;

/**
 * Checks on text from the server.
 */
public class TextUtils {

    /** Whether the text is missing or only blanks. */
    public static boolean isEmptyText(String text) {
        return text == null || text.trim().isEmpty();
    }
}
