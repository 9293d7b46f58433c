package com.netease.nim.uikit.impl.cache;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.server.NimUserServer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the NIM UIKit's user-info cache (the UIKit is a source module, not served). It holds
 * the users fetched so far; a fetch asks the in-process user server and, like a network answer,
 * calls back later on the main thread.
 */
public class NimUserInfoCache {

    private static final NimUserInfoCache INSTANCE = new NimUserInfoCache();

    private final Map<String, NimUserInfo> cache = new ConcurrentHashMap<>();

    public static NimUserInfoCache getInstance() {
        return INSTANCE;
    }

    /**
     * The cached user, or null when it has not been fetched yet.
     */
    public NimUserInfo getUserInfo(String account) {
        return account == null ? null : cache.get(account);
    }

    /**
     * Fetches the user from the server and caches it; an unknown account fails with code 404.
     */
    public void getUserInfoFromRemote(String account, RequestCallback<NimUserInfo> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            NimUserInfo userInfo = NimUserServer.get(account);
            if (userInfo == null) {
                callback.onFailed(404);
                return;
            }
            cache.put(account, userInfo);
            callback.onSuccess(userInfo);
        });
    }
}
