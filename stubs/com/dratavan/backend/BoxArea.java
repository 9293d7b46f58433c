/*
 * Every box endpoint needs a logged-in caller and a type parameter naming a seeded box type, and
 * changes state only while holding the BackendData lock. Buying takes num times the key price from
 * the caller's gold in MeArea and raises that type's jackpot by a tenth of the cost, rounded down,
 * so 3 keys at 25 gold add 7. Opening spends the keys and draws once per key: a random number
 * below the total weight is walked down the pool, so with weights 1, 9 and 90 a draw of 5 passes
 * the jackpot and lands on the second prize. Repeated prizes are merged into one entry with a
 * count.
 */
package com.dratavan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Part of the backend stand-in (BackendServer).
 * The treasure boxes (type 1) and the honour boxes (type 2, opened only in a room): keys bought
 * with gold from the wallet in MeArea, boxes opened one key each for prizes drawn by weight from
 * the type's pool, whose first prize is the jackpot (its value grows by a tenth of the gold spent
 * on keys and falls back to its seed value when won), and each user's prize records. Seeded from
 * the key "boxes": per type the key price and the pool; the keys each user holds; gold added to
 * users' wallets.
 */
final class BoxArea implements BackendArea {

    static final int CODE_GOLD_SHORT = 2103;
    static final int CODE_KEY_SHORT = 2104;

    private final BackendData data;
    private final MeArea me;
    private final JsonObject types;
    /** Keys held, by "uid/type". */
    private final Map<String, Integer> keys = new HashMap<>();
    /** Prizes won, newest first, by "uid/type". */
    private final Map<String, List<JsonObject>> records = new HashMap<>();
    /** The jackpot's value now, by type. */
    private final Map<String, Integer> jackpots = new HashMap<>();
    private final Random random = new Random();

    BoxArea(BackendData data, MeArea me) {
        this.data = data;
        this.me = me;
        JsonObject boxes = data.seed.getAsJsonObject("boxes");
        types = boxes.getAsJsonObject("types");
        for (Map.Entry<String, JsonElement> user : boxes.getAsJsonObject("keys").entrySet()) {
            for (Map.Entry<String, JsonElement> held : user.getValue().getAsJsonObject().entrySet()) {
                keys.put(user.getKey() + "/" + held.getKey(), held.getValue().getAsInt());
            }
        }
        for (Map.Entry<String, JsonElement> gold : boxes.getAsJsonObject("gold").entrySet()) {
            me.credit(Long.parseLong(gold.getKey()), "goldNum", gold.getValue().getAsDouble());
        }
    }

    @Override
    public JsonElement api(String endpoint, long caller, Map<String, String> params) throws BackendData.ApiError {
        if (!endpoint.contains(" /box/")) {
            return null;
        }
        if (caller == 0) {
            throw new BackendData.ApiError(BackendData.CODE_NOT_LOGGED_IN, "请先登录");
        }
        String type = params.get("type");
        JsonObject box = types.getAsJsonObject(type);
        String key = caller + "/" + type;
        synchronized (data) {
            switch (endpoint) {
                case "GET /box/key":
                    return keyInfo(caller, box, key);
                case "POST /box/buyKey":
                    return buy(caller, type, box, key, Integer.parseInt(params.get("num")));
                case "POST /box/open":
                    return open(type, box, key, Integer.parseInt(params.get("num")), Long.parseLong(params.get("roomUid")));
                case "GET /box/prizes":
                    return pool(type, box);
                case "GET /box/records": {
                    JsonArray list = new JsonArray();
                    records.getOrDefault(key, new ArrayList<>()).forEach(list::add);
                    return list;
                }
                default:
                    return null;
            }
        }
    }

    private JsonObject keyInfo(long caller, JsonObject box, String key) {
        JsonObject info = new JsonObject();
        info.addProperty("keyNum", keys.getOrDefault(key, 0));
        info.addProperty("keyPrice", box.get("keyPrice").getAsInt());
        info.addProperty("goldNum", (int) me.balance(caller, "goldNum"));
        return info;
    }

    private JsonObject buy(long caller, String type, JsonObject box, String key, int num) throws BackendData.ApiError {
        int cost = num * box.get("keyPrice").getAsInt();
        if (num <= 0) {
            throw new BackendData.ApiError(400, "请输入购买数量");
        }
        if (me.balance(caller, "goldNum") < cost) {
            throw new BackendData.ApiError(CODE_GOLD_SHORT, "金币不足");
        }
        me.credit(caller, "goldNum", -cost);
        keys.merge(key, num, Integer::sum);
        jackpots.put(type, jackpot(type, box) + cost / 10);
        return keyInfo(caller, box, key);
    }

    private JsonObject open(String type, JsonObject box, String key, int num, long roomUid) throws BackendData.ApiError {
        if ("2".equals(type) && !roomExists(roomUid)) {
            throw new BackendData.ApiError(400, "请在房间内开启荣耀宝箱");
        }
        int held = keys.getOrDefault(key, 0);
        if (num <= 0 || held < num) {
            throw new BackendData.ApiError(CODE_KEY_SHORT, "锤子不足");
        }
        keys.put(key, held - num);
        JsonArray pool = box.getAsJsonArray("pool");
        int total = 0;
        for (JsonElement prize : pool) {
            total += prize.getAsJsonObject().get("weight").getAsInt();
        }
        Map<Integer, JsonObject> won = new HashMap<>();
        for (int i = 0; i < num; i++) {
            int index = 0;
            for (int r = random.nextInt(total); r >= pool.get(index).getAsJsonObject().get("weight").getAsInt(); index++) {
                r -= pool.get(index).getAsJsonObject().get("weight").getAsInt();
            }
            JsonObject prize = won.computeIfAbsent(index, n -> new JsonObject());
            prize.addProperty("prizeName", pool.get(index).getAsJsonObject().get("prizeName").getAsString());
            prize.addProperty("prizeNum", prize.has("prizeNum") ? prize.get("prizeNum").getAsInt() + 1 : 1);
            prize.addProperty("prizeValue", index == 0 ? jackpot(type, box) : pool.get(index).getAsJsonObject().get("prizeValue").getAsInt());
            if (index == 0) {
                jackpots.remove(type);
            }
        }
        JsonArray prizes = new JsonArray();
        List<JsonObject> record = records.computeIfAbsent(key, k -> new ArrayList<>());
        for (JsonObject prize : won.values()) {
            prizes.add(prize);
            record.add(0, prize);
        }
        JsonObject result = new JsonObject();
        result.add("prizeItemList", prizes);
        result.addProperty("remainKeyNum", held - num);
        return result;
    }

    private int jackpot(String type, JsonObject box) {
        return jackpots.getOrDefault(type, box.getAsJsonArray("pool").get(0).getAsJsonObject().get("prizeValue").getAsInt());
    }

    private JsonArray pool(String type, JsonObject box) {
        JsonArray pool = new JsonArray();
        for (JsonElement e : box.getAsJsonArray("pool")) {
            JsonObject prize = new JsonObject();
            prize.add("prizeName", e.getAsJsonObject().get("prizeName"));
            prize.addProperty("prizeNum", 1);
            prize.add("prizeValue", e.getAsJsonObject().get("prizeValue"));
            pool.add(prize);
        }
        pool.get(0).getAsJsonObject().addProperty("prizeValue", jackpot(type, box));
        return pool;
    }

    private boolean roomExists(long roomUid) {
        for (JsonElement room : data.seed.getAsJsonArray("rooms")) {
            if (room.getAsJsonObject().get("uid").getAsLong() == roomUid) {
                return true;
            }
        }
        return false;
    }
}
