package io.agora.rtc;

/**
 * Stand-in for the Agora RTC SDK's constants (the SDK is not served): the values the app uses,
 * kept at the SDK's own numbers because the app inlines them.
 */
public class Constants {
    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;
    public static final int QUALITY_POOR = 3;
}
