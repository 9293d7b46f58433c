package com.evveza.im;

import com.evveza.im.business.chatroom.ChatRoomService;
import com.evveza.im.business.chatroom.ChatRoomServiceImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the WJ IM SDK's entry point (com.evveza.im, not served): keeps the media settings
 * and hands out the in-process service implementations.
 */
public class WJSDK {

    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    static {
        SERVICES.put(ChatRoomService.class, new ChatRoomServiceImpl());
    }

    private static String mediaLogDir;
    private static String mediaAppId;

    public static void setMediaLogDir(String dir) {
        mediaLogDir = dir;
    }

    public static void setMediaAppId(String appId) {
        mediaAppId = appId;
    }

    /**
     * The service implementing the given interface, or null for one the SDK does not offer.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        return (T) SERVICES.get(clazz);
    }
}
