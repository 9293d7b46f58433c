/*
 * Reads the erban.debug system property; Boolean.getBoolean is true only when it equals true,
 * ignoring case.
 */
package com.dratavan.xchat_android_core;

/**
 * The build environment the app runs against.
 */
public class Env {

    public static boolean isDebug() {
        return Boolean.getBoolean("erban.debug");
    }
}
