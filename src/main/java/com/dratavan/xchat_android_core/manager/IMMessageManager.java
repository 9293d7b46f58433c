/*
 * Holds a process-wide singleton with one flag, firstInstall, which setFirstInstall sets.
 */
package com.dratavan.xchat_android_core.manager;

/**
 * The app's IM messages.
 */
public class IMMessageManager {
    private static final IMMessageManager INSTANCE = new IMMessageManager();

    private boolean firstInstall;

    public static IMMessageManager get() {
        return INSTANCE;
    }

    /**
     * Set when the user has just accepted the privacy agreement on a new install.
     */
    public void setFirstInstall(boolean firstInstall) {
        this.firstInstall = firstInstall;
    }
}
