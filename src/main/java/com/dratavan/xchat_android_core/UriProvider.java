/*
 * Builds server and web page addresses by appending fixed paths to a base address taken from a
 * system property, falling back to a loopback default when the property is unset.
 */
package com.dratavan.xchat_android_core;

/**
 * The server addresses. The base address comes from the setting {@code erban.api.url} (a system
 * property) and defaults to loopback; every web page the app opens lives under it.
 */
public class UriProvider {

    public static final String BASE_URL_PROPERTY = "erban.api.url";
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080";

    /** The web host, read when this class is first used. */
    public static final String JAVA_WEB_URL = getBaseUrl();
    /**
     * Like JAVA_WEB_URL, this is captured once at class initialisation. A later change to the
     * property reaches getBaseUrl and the page getters but not these two constants.
     */
    public static final String IM_SERVER_URL = getBaseUrl();

    /** The base address as the setting gives it now. */
    public static String getBaseUrl() {
        // Read on every call, so setting erban.api.url to a base B makes getRankUrl return B
        // followed by the rank page's path. With the property unset, the default is used instead.
        return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }

    public static String getUserProtocolUrl() {
        return getBaseUrl() + "/modules/rule/protocol.html";
    }

    public static String getPrivacyAgreement() {
        return getBaseUrl() + "/modules/rule/privacy.html";
    }

    public static String getNoble() {
        return getBaseUrl() + "/modules/noble/index.html";
    }

    public static String getUserLevelUrl() {
        return getBaseUrl() + "/modules/level/index.html";
    }

    public static String getFamilyIndexUrl() {
        return getBaseUrl() + "/modules/family/index.html";
    }

    public static String myUnionUrl() {
        return getBaseUrl() + "/modules/union/index.html";
    }

    public static String getTutuRealNamePage() {
        return getBaseUrl() + "/modules/real-name/index.html";
    }

    public static String getSilverUrl() {
        return getBaseUrl() + "/modules/silver/index.html";
    }

    public static String getRankUrl() {
        return getBaseUrl() + "/modules/rank/index.html";
    }

    public static String getWeekStarUrl() {
        return getBaseUrl() + "/modules/week-star/index.html";
    }

    public static String extractRules() {
        return getBaseUrl() + "/modules/rule/withdraw.html";
    }
}
