package com.netease.nimlib.server;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the NIM server's user accounts, which can't be had: the users live in memory in
 * this process. Whoever registers a user (a test, the login stand-in) puts it here.
 */
public class NimUserServer {

    private static final Map<String, NimUserInfo> USERS = new ConcurrentHashMap<>();

    public static void put(NimUserInfo userInfo) {
        USERS.put(userInfo.getAccount(), userInfo);
    }

    public static NimUserInfo get(String account) {
        return account == null ? null : USERS.get(account);
    }
}
