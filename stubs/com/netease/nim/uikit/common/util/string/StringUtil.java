package com.netease.nim.uikit.common.util.string;

/**
 * Stands in for the NIM UIKit's StringUtil (not served): checks on text.
 */
public class StringUtil {

    /** True for null or no characters. */
    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /** The text with every blank (space, tab, line break) taken out; null stays null. */
    public static String removeBlanks(String s) {
        return s == null ? null : s.replaceAll("\\s", "");
    }
}
