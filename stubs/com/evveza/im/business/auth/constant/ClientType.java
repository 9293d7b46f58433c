package com.evveza.im.business.auth.constant;

/**
 * Stand-in for the WJ IM SDK's client kinds (com.evveza.im, not served); this process is Android.
 */
public enum ClientType {
    ANDROID
}
