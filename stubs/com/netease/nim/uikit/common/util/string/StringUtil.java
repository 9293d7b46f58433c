package com.netease.nim.uikit.common.util.string;

/**
 * Stands in for the NIM UIKit's StringUtil (not served): checks on text.
 */
public class StringUtil {

    /** True for null or no characters. */
    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
