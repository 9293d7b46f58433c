package com.dratavan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The rooms' mini-game on the backend stand-in (seed key "games": the games and the game faces):
 * each room's game status (1 over, 2 choosing, 3 chosen, 5 started) and game; at most two players
 * join a started game (its play page), others watch it; a player saves its result; the matching
 * pool of each game.
 */
final class GameArea implements BackendArea {

    private final JsonArray games;
    private final JsonArray faces;
    private final Map<Long, Long> roomUidById = new HashMap<>();
    /** Each room's game, by room uid. */
    private final Map<Long, Match> matches = new HashMap<>();
    private final Map<String, Set<Long>> pools = new HashMap<>();

    private static final class Match {
        int status = 1;
        String gameId;
        final Set<Long> players = new HashSet<>();
        long winner;
    }

    GameArea(BackendData data) {
        games = data.seed.getAsJsonObject("games").getAsJsonArray("list");
        faces = data.seed.getAsJsonObject("games").getAsJsonArray("faces");
        for (JsonElement e : data.seed.getAsJsonArray("rooms")) {
            roomUidById.put(e.getAsJsonObject().get("roomId").getAsLong(), e.getAsJsonObject().get("uid").getAsLong());
        }
    }

    @Override
    public synchronized JsonElement api(String endpoint, long caller, Map<String, String> params) throws BackendData.ApiError {
        if (!endpoint.contains(" /game/")) {
            return null;
        }
        if (caller == 0) {
            throw new BackendData.ApiError(BackendData.CODE_NOT_LOGGED_IN, "请先登录");
        }
        switch (endpoint) {
            case "GET /game/list":
                match(Long.parseLong(params.get("roomUid")));
                return games.deepCopy();
            case "GET /game/get":
                return game(params.get("gameId")).deepCopy();
            case "GET /game/faces":
                return faces.deepCopy();
            case "POST /game/status": {
                long uid = Long.parseLong(params.get("uid"));
                Match match = Boolean.parseBoolean(params.get("room")) ? match(uid) : playing(uid);
                int status = Integer.parseInt(params.get("status"));
                if (status == 3 || status == 5) {
                    match.gameId = game(params.get("gameId")).get("gameId").getAsString();
                }
                if (status != 5 && status != 1) {
                    match.players.clear();
                    match.winner = 0;
                }
                match.status = status;
                return new JsonPrimitive("success");
            }
            case "POST /game/start": {
                Match match = started(params);
                if (!match.players.contains(caller) && match.players.size() >= 2) {
                    throw new BackendData.ApiError(400, "游戏人数已满");
                }
                match.players.add(caller);
                return url(params, "&uid=" + caller);
            }
            case "GET /game/watch":
                started(params);
                return url(params, "&watch=1");
            case "POST /game/result": {
                Match match = playing(caller);
                String winner = params.get("winnerUid");
                // The first player to report a round's result saves it.
                if (match.winner == 0) {
                    match.winner = winner == null || winner.isEmpty() ? -1 : Long.parseLong(winner);
                }
                return new JsonPrimitive("success");
            }
            case "POST /game/pool": {
                Set<Long> pool = pools.computeIfAbsent(game(params.get("gameId")).get("gameId").getAsString(), id -> new HashSet<>());
                if (Boolean.parseBoolean(params.get("add"))) {
                    pool.add(caller);
                } else {
                    pool.remove(caller);
                }
                return new JsonPrimitive("success");
            }
            default:
                return null;
        }
    }

    private JsonObject game(String gameId) throws BackendData.ApiError {
        for (JsonElement game : games) {
            if (game.getAsJsonObject().get("gameId").getAsString().equals(gameId)) {
                return game.getAsJsonObject();
            }
        }
        throw new BackendData.ApiError(BackendData.CODE_NOT_FOUND, "游戏不存在");
    }

    private Match match(long roomUid) throws BackendData.ApiError {
        if (!roomUidById.containsValue(roomUid)) {
            throw new BackendData.ApiError(BackendData.CODE_NOT_FOUND, "房间不存在");
        }
        return matches.computeIfAbsent(roomUid, uid -> new Match());
    }

    /** The game this user plays. */
    private Match playing(long uid) throws BackendData.ApiError {
        for (Match match : matches.values()) {
            if (match.players.contains(uid)) {
                return match;
            }
        }
        throw new BackendData.ApiError(400, "你不在游戏中");
    }

    /** The room's game, which must have started with the game asked for. */
    private Match started(Map<String, String> params) throws BackendData.ApiError {
        Long roomUid = roomUidById.get(Long.parseLong(params.get("roomId")));
        Match match = match(roomUid == null ? 0 : roomUid);
        if (match.status != 5 || !params.get("gameId").equals(match.gameId)) {
            throw new BackendData.ApiError(400, "游戏未开始");
        }
        return match;
    }

    /** The game's page for this room. */
    private static JsonObject url(Map<String, String> params, String who) {
        JsonObject url = new JsonObject();
        url.addProperty("url", "/modules/game/" + params.get("gameId") + ".html?roomId=" + params.get("roomId") + who);
        return url;
    }
}
