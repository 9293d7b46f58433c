package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceImpl;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the NIM SDK's entry point (not served): hands out the in-process service
 * implementations.
 */
public class NIMClient {

    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    static {
        // Only the message services are offered here; the SDK also offers UserService, AuthService
        // and more.
        SERVICES.put(MsgService.class, new MsgServiceImpl());
        SERVICES.put(MsgServiceObserve.class, SERVICES.get(MsgService.class));
    }

    /** The service implementing the given interface, or null for one the SDK does not offer. */
    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        return (T) SERVICES.get(clazz);
    }
}
