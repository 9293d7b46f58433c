package com.dratavan.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.Map;

/**
 * Part of the backend stand-in (BackendServer).
 * Teen mode: turning it on sets the (encrypted) password, turning it off takes the same one. The
 * user's parentMode and hasSetParentPwd show in the profile. No seed of its own.
 */
final class PatriarchArea implements BackendArea {

    private final BackendData data;
    private final Map<Long, String> passwords = new HashMap<>();

    PatriarchArea(BackendData data) {
        this.data = data;
    }

    @Override
    public JsonElement api(String endpoint, long caller, Map<String, String> params) throws BackendData.ApiError {
        if (!endpoint.equals("POST /user/parentMode")) {
            return null;
        }
        if (caller == 0) {
            throw new BackendData.ApiError(BackendData.CODE_NOT_LOGGED_IN, "请先登录");
        }
        String pwd = params.get("password");
        boolean open = "1".equals(params.get("type"));
        synchronized (data) {
            com.google.gson.JsonObject user = data.users.get(caller);
            boolean on = user.has("parentMode") && user.get("parentMode").getAsBoolean();
            if (open == on) {
                throw new BackendData.ApiError(400, open ? "青少年模式已开启" : "青少年模式未开启");
            }
            if (pwd == null || pwd.isEmpty()) {
                throw new BackendData.ApiError(400, "请输入密码");
            }
            if (!open && !pwd.equals(passwords.get(caller))) {
                throw new BackendData.ApiError(400, "密码错误");
            }
            passwords.put(caller, pwd);
            user.addProperty("parentMode", open);
            user.addProperty("hasSetParentPwd", true);
        }
        return new JsonPrimitive(open ? "opened" : "closed");
    }
}
