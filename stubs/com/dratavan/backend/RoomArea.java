package com.dratavan.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The rooms on the backend stand-in (seed key "rooms", each keyed by its owner's uid, the room
 * uid): entering a room counts the caller among its online members and answers the room; leaving
 * counts the caller out. A seeded room's onlineNum is the members already there; its pkStatus is 1
 * while a PK runs in it.
 */
final class RoomArea implements BackendArea {

    private final Map<Long, JsonObject> rooms = new LinkedHashMap<>();
    /** The logged-in users in each room, by room uid. */
    private final Map<Long, Set<Long>> inRoom = new HashMap<>();

    private final PkArea pk;

    RoomArea(BackendData data, PkArea pk) {
        this.pk = pk;
        for (JsonElement e : data.seed.getAsJsonArray("rooms")) {
            JsonObject room = e.getAsJsonObject();
            rooms.put(room.get("uid").getAsLong(), room);
        }
    }

    @Override
    public synchronized JsonElement api(String endpoint, long caller, Map<String, String> params) throws BackendData.ApiError {
        switch (endpoint) {
            case "POST /userroom/in":
                return in(caller, room(caller, params));
            case "POST /userroom/out":
                Set<Long> members = inRoom.get(room(caller, params).get("uid").getAsLong());
                if (members != null) {
                    members.remove(caller);
                }
                return new JsonPrimitive("success");
            default:
                return null;
        }
    }

    private JsonObject room(long caller, Map<String, String> params) throws BackendData.ApiError {
        if (caller == 0) {
            throw new BackendData.ApiError(BackendData.CODE_NOT_LOGGED_IN, "请先登录");
        }
        JsonObject room = rooms.get(Long.parseLong(params.get("roomUid")));
        if (room == null) {
            throw new BackendData.ApiError(BackendData.CODE_NOT_FOUND, "房间不存在");
        }
        return room;
    }

    private JsonObject in(long caller, JsonObject room) {
        Set<Long> members = inRoom.computeIfAbsent(room.get("uid").getAsLong(), uid -> new HashSet<>());
        members.add(caller);
        JsonObject answer = room.deepCopy();
        answer.addProperty("onlineNum", room.get("onlineNum").getAsLong() + members.size());
        answer.addProperty("pkStatus", pk.running(room.get("uid").getAsLong()) != null ? 1 : 0);
        return answer;
    }
}
