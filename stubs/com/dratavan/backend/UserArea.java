package com.dratavan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The user pages on the backend stand-in: users' posts (seed key "userPage", its "posts"), a
 * post's detail, the nick change and reports. A post that is waiting for review (status 0) or was
 * refused (any status but 1) is seen only by its author; a user's oldest post is their first.
 */
final class UserArea implements BackendArea {

    private final BackendData data;
    private final List<JsonObject> posts = new ArrayList<>();
    private final List<JsonObject> reports = new ArrayList<>();

    UserArea(BackendData data) {
        this.data = data;
        for (JsonElement e : data.seed.getAsJsonObject("userPage").getAsJsonArray("posts")) {
            posts.add(e.getAsJsonObject());
        }
    }

    @Override
    public synchronized JsonElement api(String endpoint, long caller, Map<String, String> params) throws BackendData.ApiError {
        switch (endpoint) {
            case "GET /dynamic/user/list":
                return userPosts(caller, Long.parseLong(params.get("uid")));
            case "GET /dynamic/detail":
                return detail(caller, Long.parseLong(params.get("dynamicId")));
            case "POST /user/v2/update":
                return updateNick(caller, params.get("nick"));
            case "POST /user/report":
                return report(caller, Long.parseLong(params.get("reportUid")), params.get("type"),
                        Integer.parseInt(params.get("reason")));
            default:
                return null;
        }
    }

    /** The posts of a user the caller may see, newest first. */
    private JsonArray userPosts(long caller, long uid) throws BackendData.ApiError {
        JsonObject user = data.user(caller, uid);
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject post : posts) {
            if (post.get("uid").getAsLong() == uid) {
                own.add(post);
            }
        }
        own.sort(Comparator.comparingLong((JsonObject post) -> post.get("publishTime").getAsLong()).reversed());
        JsonArray answer = new JsonArray();
        for (JsonObject post : own) {
            if (visible(caller, post)) {
                JsonObject item = withNick(post, user);
                item.addProperty("firstDynamic", post == own.get(own.size() - 1));
                answer.add(item);
            }
        }
        return answer;
    }

    private JsonObject detail(long caller, long dynamicId) throws BackendData.ApiError {
        for (JsonObject post : posts) {
            if (post.get("dynamicId").getAsLong() == dynamicId && visible(caller, post)) {
                return withNick(post, data.user(caller, post.get("uid").getAsLong()));
            }
        }
        throw new BackendData.ApiError(BackendData.CODE_NOT_FOUND, "动态不存在");
    }

    private JsonObject updateNick(long caller, String nick) throws BackendData.ApiError {
        data.user(caller, caller);
        if (nick == null || nick.trim().isEmpty()) {
            throw new BackendData.ApiError(400, "昵称不能为空");
        }
        synchronized (data) {
            data.users.get(caller).addProperty("nick", nick.trim());
        }
        return data.user(caller, caller);
    }

    /** Records a report on an existing user; answers its id. */
    private JsonPrimitive report(long caller, long reportUid, String type, int reason) throws BackendData.ApiError {
        data.user(caller, reportUid);
        JsonObject report = new JsonObject();
        report.addProperty("id", reports.size() + 1);
        report.addProperty("uid", caller);
        report.addProperty("reportUid", reportUid);
        report.addProperty("type", type);
        report.addProperty("reason", reason);
        reports.add(report);
        return new JsonPrimitive(reports.size());
    }

    private static boolean visible(long caller, JsonObject post) {
        return post.get("status").getAsInt() == 1 || post.get("uid").getAsLong() == caller;
    }

    private static JsonObject withNick(JsonObject post, JsonObject user) {
        JsonObject item = post.deepCopy();
        item.add("nick", user.get("nick"));
        return item;
    }
}
