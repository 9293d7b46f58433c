package com.dratavan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pairing on the backend stand-in (seed key "pairing"): the likes each user has received (each a
 * liker's card: uid, name, gender, age, constellation, match %, heat, time), which the user likes
 * back (a pair) or dismisses; a like back needs complete pairing data (a constellation and a mark)
 * and a like left of the daily allowance.
 */
final class PairingArea implements BackendArea {

    static final int CODE_LIKES_USED_UP = 3001;
    static final int CODE_DATA_INCOMPLETE = 3002;

    private final BackendData data;
    private final int dailyLikes;
    /** Each user's pairing data, by uid. */
    private final JsonObject pairingData;
    /** Each like: id, to (the uid liked), card (the liker's) and state (0 open, 1 paired, 2 dismissed). */
    private final List<JsonObject> likes = new ArrayList<>();
    /** The likes back used on {@link #today}, by uid. */
    private final Map<Long, Integer> used = new HashMap<>();
    private LocalDate today = LocalDate.now();

    PairingArea(BackendData data) {
        this.data = data;
        JsonObject pairing = data.seed.getAsJsonObject("pairing");
        dailyLikes = pairing.get("dailyLikes").getAsInt();
        pairingData = pairing.getAsJsonObject("data");
        for (Map.Entry<String, JsonElement> e : pairing.getAsJsonObject("likes").entrySet()) {
            for (JsonElement card : e.getValue().getAsJsonArray()) {
                JsonObject like = new JsonObject();
                like.addProperty("id", likes.size() + 1);
                like.addProperty("to", Long.parseLong(e.getKey()));
                like.add("card", card);
                like.addProperty("state", 0);
                likes.add(like);
            }
        }
    }

    @Override
    public synchronized JsonElement api(String endpoint, long caller, Map<String, String> params) throws BackendData.ApiError {
        switch (endpoint) {
            case "GET /match/like/list":
                return list(loggedIn(caller), Integer.parseInt(params.get("page")), Integer.parseInt(params.get("pageSize")));
            case "POST /match/like": {
                JsonObject like = open(loggedIn(caller), params);
                if (!complete(caller)) {
                    throw new BackendData.ApiError(CODE_DATA_INCOMPLETE, "完善配对资料后才能喜欢TA哦");
                }
                if (!today.equals(LocalDate.now())) {
                    today = LocalDate.now();
                    used.clear();
                }
                if (used.getOrDefault(caller, 0) >= dailyLikes) {
                    throw new BackendData.ApiError(CODE_LIKES_USED_UP, "今天的喜欢次数已用完，明天再来吧");
                }
                used.merge(caller, 1, Integer::sum);
                like.addProperty("state", 1);
                return new JsonPrimitive("success");
            }
            case "POST /match/unlike":
                open(loggedIn(caller), params).addProperty("state", 2);
                return new JsonPrimitive("success");
            case "POST /match/data/update": {
                String constellation = params.getOrDefault("constellation", "");
                String mark = params.getOrDefault("markName", "");
                if (constellation.isEmpty() || mark.isEmpty()) {
                    throw new BackendData.ApiError(400, "请填写星座和标签");
                }
                JsonObject mine = new JsonObject();
                mine.addProperty("constellation", constellation);
                JsonArray marks = new JsonArray();
                marks.add(mark);
                mine.add("marks", marks);
                pairingData.add(String.valueOf(loggedIn(caller)), mine);
                return new JsonPrimitive("success");
            }
            default:
                return null;
        }
    }

    private static long loggedIn(long caller) throws BackendData.ApiError {
        if (caller == 0) {
            throw new BackendData.ApiError(BackendData.CODE_NOT_LOGGED_IN, "请先登录");
        }
        return caller;
    }

    /** The caller's open like with the id given. */
    private JsonObject open(long caller, Map<String, String> params) throws BackendData.ApiError {
        for (JsonObject like : likes) {
            if (like.get("id").getAsString().equals(params.get("id")) && like.get("to").getAsLong() == caller
                    && like.get("state").getAsInt() == 0) {
                return like;
            }
        }
        throw new BackendData.ApiError(BackendData.CODE_NOT_FOUND, "该喜欢已处理");
    }

    private boolean complete(long uid) {
        JsonObject mine = pairingData.getAsJsonObject(String.valueOf(uid));
        return mine != null && !mine.get("constellation").getAsString().isEmpty() && mine.getAsJsonArray("marks").size() > 0;
    }

    /** A page (from 1) of the caller's open likes, in seed order, and their total. */
    private JsonObject list(long caller, int page, int pageSize) {
        List<JsonObject> open = new ArrayList<>();
        for (JsonObject like : likes) {
            if (like.get("to").getAsLong() == caller && like.get("state").getAsInt() == 0) {
                open.add(like);
            }
        }
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * pageSize; i >= 0 && i < Math.min(page * pageSize, open.size()); i++) {
            rows.add(row(open.get(i)));
        }
        JsonObject answer = new JsonObject();
        answer.add("rows", rows);
        answer.addProperty("total", open.size());
        return answer;
    }

    private JsonObject row(JsonObject like) {
        JsonArray card = like.getAsJsonArray("card");
        long uid = card.get(0).getAsLong();
        JsonObject row = new JsonObject();
        row.add("id", like.get("id"));
        row.addProperty("likeUid", uid);
        String[] fields = {"name", "gender", "age", "constellation", "matchDegree", "heatValue", "happenTimel"};
        for (int i = 0; i < fields.length; i++) {
            row.add(fields[i], card.get(i + 1));
        }
        if (data.users.containsKey(uid)) {
            row.add("avatar", data.users.get(uid).get("avatar"));
        }
        JsonArray marks = new JsonArray();
        JsonObject theirs = pairingData.getAsJsonObject(String.valueOf(uid));
        for (JsonElement name : theirs == null ? new JsonArray() : theirs.getAsJsonArray("marks")) {
            JsonObject mark = new JsonObject();
            mark.add("markName", name);
            marks.add(mark);
        }
        row.add("matchMarks", marks);
        // The liker's voice intro is their voice card's clip, when they have one.
        String voice = "/voice/" + uid + ".wav";
        if (HomeArea.voice(data, voice) != null) {
            row.addProperty("voiceControl", voice);
        }
        return row;
    }
}
