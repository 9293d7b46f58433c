package com.dratavan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The PKs of the rooms on the backend stand-in (seed key "pk"): one running PK a room, personal
 * (type 1, its members) or red team against blue (type 2), for 1 to 60 minutes. The gifts sent in
 * the room to its members while it runs (RoomRankArea's POST /gift/send) are their scores, the
 * senders their contributors. Its starter or the room owner may cancel it; once its time is up it
 * is a record. Seeded records: [roomUid, type, minutes, hours ago, "uid:score ..." (the members, or
 * red), "uid:score ..." (blue)].
 */
final class PkArea implements BackendArea {

    private static final int PERSON = 1;
    private static final int TEAM = 2;

    private final BackendData data;
    private final RoomRankArea rank;
    private final Map<String, Pk> pks = new LinkedHashMap<>();
    private final Map<Long, Long> roomUidById = new HashMap<>();
    private int nextSession;

    static final class Pk {
        String session;
        String topic;
        long roomUid;
        long starter;
        int type;
        long start;
        long end;
        boolean cancelled;
        /** The members (personal PK), or red then blue. */
        List<Long> red = new ArrayList<>();
        List<Long> blue = new ArrayList<>();
        /** Seeded scores of a record; null when they come from the gifts. */
        Map<Long, Long> scores;
    }

    PkArea(BackendData data, RoomRankArea rank) {
        this.data = data;
        this.rank = rank;
        for (JsonElement room : data.seed.getAsJsonArray("rooms")) {
            roomUidById.put(room.getAsJsonObject().get("roomId").getAsLong(), room.getAsJsonObject().get("uid").getAsLong());
        }
        long now = System.currentTimeMillis();
        for (JsonElement e : data.seed.getAsJsonObject("pk").getAsJsonArray("records")) {
            JsonArray r = e.getAsJsonArray();
            Pk pk = new Pk();
            pk.session = "s" + nextSession++;
            pk.roomUid = r.get(0).getAsLong();
            pk.type = r.get(1).getAsInt();
            pk.end = now - r.get(3).getAsLong() * 3_600_000L;
            pk.start = pk.end - r.get(2).getAsLong() * 60_000L;
            pk.scores = new HashMap<>();
            for (int team = 4; team < r.size(); team++) {
                for (String member : r.get(team).getAsString().split(" ")) {
                    String[] uidScore = member.split(":");
                    (team == 4 ? pk.red : pk.blue).add(Long.parseLong(uidScore[0]));
                    pk.scores.put(Long.parseLong(uidScore[0]), Long.parseLong(uidScore[1]));
                }
            }
            pks.put(pk.session, pk);
        }
    }

    @Override
    public JsonElement api(String endpoint, long caller, Map<String, String> params) throws BackendData.ApiError {
        switch (endpoint) {
            case "POST /pk/start":
                return start(login(caller), params);
            case "GET /pk/current": {
                login(caller);
                Pk pk = running(Long.parseLong(params.get("roomUid")));
                if (pk == null) {
                    throw new BackendData.ApiError(BackendData.CODE_NOT_FOUND, "房间没有进行中的PK");
                }
                return entity(pk);
            }
            case "POST /pk/cancel":
                return cancel(login(caller), Long.parseLong(params.get("roomUid")), params.get("pkSession"));
            case "GET /pk/result":
                login(caller);
                return entity(pk(params.get("pkSession")));
            case "POST /pk/popEndWindow":
                login(caller);
                return new JsonPrimitive(pk(params.get("pkSession")).session);
            case "GET /pk/record":
                login(caller);
                return records(Long.parseLong(params.get("uid")), Long.parseLong(params.get("roomUid")), Integer.parseInt(params.get("type")),
                        Integer.parseInt(params.get("page")), Integer.parseInt(params.get("pageSize")));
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

    private Pk pk(String session) throws BackendData.ApiError {
        Pk pk = pks.get(session);
        if (pk == null) {
            throw new BackendData.ApiError(BackendData.CODE_NOT_FOUND, "PK不存在");
        }
        return pk;
    }

    synchronized Pk running(long roomUid) {
        long now = System.currentTimeMillis();
        for (Pk pk : pks.values()) {
            if (pk.roomUid == roomUid && !pk.cancelled && pk.end > now) {
                return pk;
            }
        }
        return null;
    }

    private JsonElement start(long caller, Map<String, String> params) throws BackendData.ApiError {
        Long roomUid = roomUidById.get(Long.parseLong(params.get("roomId")));
        int type = Integer.parseInt(params.get("type"));
        int minutes = Integer.parseInt(params.get("duration"));
        if (roomUid == null) {
            throw new BackendData.ApiError(BackendData.CODE_NOT_FOUND, "房间不存在");
        }
        if (minutes < 1 || minutes > 60) {
            throw new BackendData.ApiError(400, "PK时长为1到60分钟");
        }
        Pk pk = new Pk();
        pk.red = uids(type == PERSON ? params.get("uids") : params.get("redUids"));
        pk.blue = type == TEAM ? uids(params.get("blueUids")) : new ArrayList<>();
        if (type == PERSON ? pk.red.size() < 2 : type != TEAM || pk.red.isEmpty() || pk.blue.isEmpty()
                || pk.red.stream().anyMatch(pk.blue::contains)) {
            throw new BackendData.ApiError(400, type == PERSON ? "请选择至少两位PK成员" : "红蓝两队都要有成员");
        }
        synchronized (this) {
            if (running(roomUid) != null) {
                throw new BackendData.ApiError(400, "房间正在PK中");
            }
            pk.session = "s" + nextSession++;
            pk.topic = params.getOrDefault("title", "");
            pk.roomUid = roomUid;
            pk.starter = caller;
            pk.type = type;
            pk.start = System.currentTimeMillis();
            pk.end = pk.start + minutes * 60_000L;
            pks.put(pk.session, pk);
        }
        return new JsonPrimitive(pk.session);
    }

    private List<Long> uids(String joined) throws BackendData.ApiError {
        List<Long> uids = new ArrayList<>();
        for (String uid : joined == null ? new String[0] : joined.split(",")) {
            if (!uid.trim().isEmpty()) {
                uids.add(Long.parseLong(uid.trim()));
                if (!data.users.containsKey(uids.get(uids.size() - 1))) {
                    throw new BackendData.ApiError(BackendData.CODE_NOT_FOUND, "用户不存在");
                }
            }
        }
        return uids;
    }

    private synchronized JsonElement cancel(long caller, long roomUid, String session) throws BackendData.ApiError {
        Pk pk = pk(session);
        if (pk.roomUid != roomUid || pk.cancelled || pk.end <= System.currentTimeMillis()) {
            throw new BackendData.ApiError(400, "PK已结束");
        }
        if (caller != pk.starter && caller != roomUid) {
            throw new BackendData.ApiError(403, "只有房主或发起人可以取消PK");
        }
        pk.cancelled = true;
        pk.end = System.currentTimeMillis();
        return new JsonPrimitive(session);
    }

    /** Each member's score and, per receiver, the senders' gold (highest first), from the gifts sent during the PK. */
    private Map<Long, Map<Long, Long>> gifts(Pk pk) {
        Map<Long, Map<Long, Long>> bySender = new HashMap<>();
        synchronized (data) {
            for (long[] gift : rank.sent()) {
                if (gift[0] == pk.roomUid && gift[4] >= pk.start && gift[4] < pk.end) {
                    bySender.computeIfAbsent(gift[2], k -> new LinkedHashMap<>()).merge(gift[1], gift[3], Long::sum);
                }
            }
        }
        return bySender;
    }

    private long score(Pk pk, Map<Long, Map<Long, Long>> gifts, long uid) {
        if (pk.scores != null) {
            return pk.scores.getOrDefault(uid, 0L);
        }
        return gifts.getOrDefault(uid, new HashMap<>()).values().stream().mapToLong(Long::longValue).sum();
    }

    private JsonArray contributors(Map<Long, Map<Long, Long>> gifts, List<Long> receivers) {
        Map<Long, Long> sums = new HashMap<>();
        receivers.forEach(uid -> gifts.getOrDefault(uid, new HashMap<>()).forEach((sender, gold) -> sums.merge(sender, gold, Long::sum)));
        JsonArray list = new JsonArray();
        sums.entrySet().stream().sorted((a, b) -> Long.compare(b.getValue(), a.getValue())).forEach(e -> {
            JsonObject user = data.users.get(e.getKey());
            JsonObject vo = new JsonObject();
            vo.addProperty("uid", e.getKey());
            vo.add("nick", user.get("nick"));
            vo.add("picUrl", user.get("avatar"));
            list.add(vo);
        });
        return list;
    }

    /** A PK as PKEntity: status 1 running, 2 ended, 3 cancelled; result 3 without scores, else 1 (one highest) or 2 (a tie). */
    private synchronized JsonObject entity(Pk pk) {
        Map<Long, Map<Long, Long>> gifts = gifts(pk);
        long now = System.currentTimeMillis();
        JsonObject e = new JsonObject();
        e.addProperty("pkSession", pk.session);
        e.addProperty("topic", pk.topic);
        e.addProperty("roomUid", pk.roomUid);
        e.addProperty("type", pk.type);
        e.addProperty("startTime", pk.start);
        e.addProperty("pkDuration", (pk.end - pk.start) / 1000);
        e.addProperty("endTime", pk.end);
        e.addProperty("status", pk.cancelled ? 3 : pk.end > now ? 1 : 2);
        e.addProperty("restDuration", Math.max(0, (pk.end - now + 999) / 1000));
        JsonArray members = new JsonArray();
        List<Long> scores = new ArrayList<>();
        for (long uid : pk.type == PERSON ? pk.red : new ArrayList<Long>()) {
            JsonObject vo = new JsonObject();
            vo.addProperty("uid", uid);
            vo.addProperty("score", score(pk, gifts, uid));
            vo.add("nick", data.users.get(uid).get("nick"));
            vo.add("picUrl", data.users.get(uid).get("avatar"));
            vo.add("contributePkingVos", contributors(gifts, Arrays.asList(uid)));
            members.add(vo);
            scores.add(score(pk, gifts, uid));
        }
        e.add("memberPkingVos", members);
        if (pk.type == TEAM) {
            scores.add(pk.red.stream().mapToLong(uid -> score(pk, gifts, uid)).sum());
            scores.add(pk.blue.stream().mapToLong(uid -> score(pk, gifts, uid)).sum());
            e.addProperty("teamRedTotalScore", scores.get(0));
            e.addProperty("teamBlueTotalScore", scores.get(1));
            e.addProperty("teamRedMemberCount", pk.red.size());
            e.addProperty("teamBlueMemberCount", pk.blue.size());
            e.add("teamRedContributeVos", contributors(gifts, pk.red));
            e.add("teamBlueContributeVos", contributors(gifts, pk.blue));
        }
        long top = scores.stream().mapToLong(Long::longValue).max().orElse(0);
        e.addProperty("pkResult", pk.end > now ? 0 : top == 0 ? 3 : scores.stream().filter(s -> s == top).count() > 1 ? 2 : 1);
        return e;
    }

    /** One page (from 1) of the ended, not cancelled PKs of a type in a room that uid took part in, newest first. */
    private synchronized JsonArray records(long uid, long roomUid, int type, int page, int pageSize) {
        List<Pk> ended = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Pk pk : pks.values()) {
            if (pk.roomUid == roomUid && pk.type == type && !pk.cancelled && pk.end <= now && (pk.red.contains(uid) || pk.blue.contains(uid))) {
                ended.add(pk);
            }
        }
        ended.sort((a, b) -> Long.compare(b.end, a.end));
        JsonArray list = new JsonArray();
        for (Pk pk : ended.subList(Math.min(ended.size(), (page - 1) * pageSize), Math.min(ended.size(), page * pageSize))) {
            Map<Long, Map<Long, Long>> gifts = gifts(pk);
            JsonObject r = new JsonObject();
            r.addProperty("roomUid", pk.roomUid);
            r.addProperty("pkSession", pk.session);
            r.addProperty("type", pk.type);
            r.addProperty("pkDuration", (pk.end - pk.start) / 1000);
            r.addProperty("createTime", pk.start);
            JsonArray red = items(pk, gifts, pk.red);
            JsonArray blue = items(pk, gifts, pk.blue);
            long redTotal = pk.red.stream().mapToLong(m -> score(pk, gifts, m)).sum();
            long blueTotal = pk.blue.stream().mapToLong(m -> score(pk, gifts, m)).sum();
            r.addProperty("totalScore", redTotal + blueTotal);
            r.addProperty("redTotalScore", redTotal);
            r.addProperty("blueTotalScore", blueTotal);
            r.add(pk.type == PERSON ? "detailInfoList" : "redDetailInfoList", red);
            if (pk.type == TEAM) {
                r.add("blueDetailInfoList", blue);
            }
            list.add(r);
        }
        return list;
    }

    /** The members as PkResultItemInfo, highest score first. */
    private JsonArray items(Pk pk, Map<Long, Map<Long, Long>> gifts, List<Long> uids) {
        JsonArray items = new JsonArray();
        uids.stream().sorted((a, b) -> Long.compare(score(pk, gifts, b), score(pk, gifts, a))).forEach(uid -> {
            JsonObject user = data.users.get(uid);
            JsonObject item = new JsonObject();
            item.addProperty("uid", uid);
            item.add("erbanNo", user.get("erbanNo"));
            item.addProperty("pkSession", pk.session);
            item.add("avatar", user.get("avatar"));
            item.add("nick", user.get("nick"));
            item.addProperty("score", score(pk, gifts, uid));
            items.add(item);
        });
        return items;
    }
}
