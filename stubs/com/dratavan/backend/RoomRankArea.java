package com.dratavan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A room's online members and rankings on the backend stand-in (seed key "roomRank"): the members
 * seeded in each room, its nobles (members with a noble rank) also listed apart, highest rank
 * first; the gifts on sale; the gifts sent in each room (seeded [room, sender, receiver, gold,
 * days ago], and sent with POST /gift/send, paid with the sender's gold in MeArea) make its
 * wealth (senders) and charm (receivers) rankings of the day and of the last seven days.
 */
final class RoomRankArea implements BackendArea {

    private final BackendData data;
    private final MeArea me;
    private final Map<Long, List<Long>> online = new HashMap<>();
    private final Map<Long, JsonObject> gifts = new LinkedHashMap<>();
    /** Each gift sent: room, sender, receiver, gold, time. */
    private final List<long[]> sent = new ArrayList<>();

    RoomRankArea(BackendData data, MeArea me) {
        this.data = data;
        this.me = me;
        JsonObject seed = data.seed.getAsJsonObject("roomRank");
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("online").entrySet()) {
            List<Long> members = new ArrayList<>();
            e.getValue().getAsJsonArray().forEach(uid -> members.add(uid.getAsLong()));
            online.put(Long.parseLong(e.getKey()), members);
        }
        for (JsonElement gift : seed.getAsJsonArray("gifts")) {
            gifts.put(gift.getAsJsonObject().get("giftId").getAsLong(), gift.getAsJsonObject());
        }
        long now = System.currentTimeMillis();
        for (JsonElement e : seed.getAsJsonArray("sent")) {
            JsonArray g = e.getAsJsonArray();
            sent.add(new long[]{g.get(0).getAsLong(), g.get(1).getAsLong(), g.get(2).getAsLong(), g.get(3).getAsLong(),
                    now - g.get(4).getAsLong() * 86_400_000L});
        }
    }

    /** The gifts sent (room, sender, receiver, gold, time), for PkArea's scores; read under data's lock. */
    List<long[]> sent() {
        return sent;
    }

    @Override
    public JsonElement api(String endpoint, long caller, Map<String, String> params) throws BackendData.ApiError {
        switch (endpoint) {
            case "GET /room/online/nobles":
                login(caller);
                return nobles(Long.parseLong(params.get("roomUid")));
            case "GET /room/online/members":
                login(caller);
                return members(Long.parseLong(params.get("roomUid")), Integer.parseInt(params.get("page")),
                        Integer.parseInt(params.get("pageSize")), Boolean.parseBoolean(params.get("withoutNobles")));
            case "GET /roomctrb/queryByType":
                login(caller);
                return ranking(Long.parseLong(params.get("roomUid")), Integer.parseInt(params.get("type")), params.get("dataType"));
            case "GET /gift/list": {
                login(caller);
                JsonArray list = new JsonArray();
                gifts.values().forEach(list::add);
                return list.deepCopy();
            }
            case "POST /gift/send":
                return send(login(caller), Long.parseLong(params.get("roomUid")), params.get("targetUids"),
                        Long.parseLong(params.get("giftId")), Integer.parseInt(params.get("giftNum")));
            default:
                return null;
        }
    }

    private static long login(long caller) throws BackendData.ApiError {
        if (caller == 0) {
            throw new BackendData.ApiError(BackendData.CODE_NOT_LOGGED_IN, "请先登录");
        }
        return caller;
    }

    private JsonArray nobles(long roomUid) {
        List<JsonObject> nobles = new ArrayList<>();
        synchronized (data) {
            for (long uid : online.getOrDefault(roomUid, Collections.emptyList())) {
                if (data.users.get(uid).has("nobleInfo")) {
                    nobles.add(member(uid));
                }
            }
        }
        nobles.sort((a, b) -> b.getAsJsonObject("nobleUsers").get("level").getAsInt() - a.getAsJsonObject("nobleUsers").get("level").getAsInt());
        JsonArray list = new JsonArray();
        nobles.forEach(list::add);
        return list;
    }

    /** One page of the members (page 1 first), in the order they came. */
    private JsonArray members(long roomUid, int page, int pageSize, boolean withoutNobles) {
        JsonArray list = new JsonArray();
        synchronized (data) {
            int index = 0;
            for (long uid : online.getOrDefault(roomUid, Collections.emptyList())) {
                if (!(withoutNobles && data.users.get(uid).has("nobleInfo")) && index++ >= (page - 1) * pageSize && list.size() < pageSize) {
                    list.add(member(uid));
                }
            }
        }
        return list;
    }

    private JsonObject member(long uid) {
        JsonObject user = data.users.get(uid);
        JsonObject member = new JsonObject();
        member.addProperty("uid", uid);
        member.add("nick", user.get("nick"));
        member.add("avatar", user.get("avatar"));
        if (user.has("nobleInfo")) {
            member.add("nobleUsers", user.get("nobleInfo").deepCopy());
        }
        return member;
    }

    /** Type 1 ranks the senders, 2 the receivers, by the gold of the gifts of the day or the week. */
    private JsonObject ranking(long roomUid, int type, String dataType) throws BackendData.ApiError {
        if (type != 1 && type != 2 || !"day".equals(dataType) && !"week".equals(dataType)) {
            throw new BackendData.ApiError(400, "参数错误");
        }
        LocalDate from = LocalDate.now().minusDays("day".equals(dataType) ? 0 : 6);
        long since = from.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        Map<Long, Long> sums = new HashMap<>();
        JsonArray rankings = new JsonArray();
        synchronized (data) {
            for (long[] gift : sent) {
                if (gift[0] == roomUid && gift[4] >= since) {
                    sums.merge(gift[type], gift[3], Long::sum);
                }
            }
            sums.entrySet().stream().sorted((a, b) -> Long.compare(b.getValue(), a.getValue())).forEach(e -> {
                JsonObject user = data.users.get(e.getKey());
                JsonObject entry = new JsonObject();
                entry.addProperty("uid", e.getKey());
                entry.add("nick", user.get("nick"));
                entry.add("avatar", user.get("avatar"));
                entry.addProperty("sumGold", e.getValue());
                entry.addProperty("hide", user.has("nobleInfo") && user.getAsJsonObject("nobleInfo").has("nobleEnterHide")
                        && user.getAsJsonObject("nobleInfo").get("nobleEnterHide").getAsBoolean());
                rankings.add(entry);
            });
        }
        JsonObject answer = new JsonObject();
        answer.add("rankings", rankings);
        return answer;
    }

    /**
     * Sends giftNum of a gift to each receiver (uids joined by commas) in a room: the sender pays
     * its gold for all of them, or nothing when short of gold. Answers the sender's wallet.
     */
    private JsonElement send(long sender, long roomUid, String targetUids, long giftId, int giftNum) throws BackendData.ApiError {
        JsonObject gift = gifts.get(giftId);
        if (gift == null || giftNum <= 0) {
            throw new BackendData.ApiError(400, "礼物不存在");
        }
        List<Long> targets = new ArrayList<>();
        for (String uid : targetUids.split(",")) {
            targets.add(Long.parseLong(uid.trim()));
            if (!data.users.containsKey(targets.get(targets.size() - 1))) {
                throw new BackendData.ApiError(BackendData.CODE_NOT_FOUND, "用户不存在");
            }
        }
        long each = gift.get("goldPrice").getAsLong() * giftNum;
        synchronized (data) {
            if (me.balance(sender, "goldNum") < each * targets.size()) {
                throw new BackendData.ApiError(2103, "金币不足");
            }
            me.credit(sender, "goldNum", -each * targets.size());
            long now = System.currentTimeMillis();
            for (long target : targets) {
                sent.add(new long[]{roomUid, sender, target, each, now});
            }
            return me.api("GET /purse/query", sender, Collections.emptyMap());
        }
    }
}
