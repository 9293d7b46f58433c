package cn.sharesdk.framework;

/** Stand-in for ShareSDK's entry: hands out a platform by name. */
public class ShareSDK {
    public static Platform getPlatform(String name) {
        // Any name gives a new Platform here; ShareSDK gives null for a platform it lacks.
        return new Platform(name);
    }
}
